/*
 * Serializable pair of a localized text and a plain type string.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface LocalizedStringAttribute extends Serializable {
    LocalizableString value();
    String type();
}
