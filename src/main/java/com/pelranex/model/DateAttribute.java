/*
 * A serializable pair of two strings: a value and its type.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface DateAttribute extends Serializable {
    String value();
    String type();
}
