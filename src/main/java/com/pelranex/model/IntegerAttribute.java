/*
 * Read-only view of a typed attribute holding a primitive int value.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface IntegerAttribute extends Serializable {
    int value();
    String type();
}
