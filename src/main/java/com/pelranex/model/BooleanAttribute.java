/*
 * A boolean value paired with a type string, as BooleanAttributeMapper serializes it.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface BooleanAttribute extends Serializable {
    boolean value();
    String type();
}
