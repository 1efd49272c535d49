/*
 * Serializable wrapper exposing a single Order value.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface CompleteCheckoutResponse extends Serializable {
    Order order();
}
