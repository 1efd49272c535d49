/*
 * Serializable read-only accessors for three checkout request strings.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface CompleteCheckoutRequest extends Serializable {
    String cultureName();
    String cartName();
    String workflowToExecute();
}
