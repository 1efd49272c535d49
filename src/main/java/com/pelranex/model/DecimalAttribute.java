/*
 * A serializable pair of a double value and a string type.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface DecimalAttribute extends Serializable {
    double value();
    String type();
}
