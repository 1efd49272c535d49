package com.pelranex.model;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * A text in several cultures, keyed by culture name ("en-CA", "fr-CA").
 */
public interface LocalizableString extends Serializable {
    @Nonnull Map<String, String> values();
}
