/*
 * Serializable contract exposing a keyword's display name and its category.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface CartKeyword extends Serializable {
    String displayName();
    String category();
}
