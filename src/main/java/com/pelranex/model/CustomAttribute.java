/*
 * Serializable accessor exposing a single type string.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface CustomAttribute extends Serializable {
    String type();
}
