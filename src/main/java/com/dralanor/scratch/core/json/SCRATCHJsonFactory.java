package com.dralanor.scratch.core.json;

import javax.annotation.Nonnull;

/**
 * Makes the JSON objects, arrays and parsers of one implementation.
 */
public interface SCRATCHJsonFactory {
    @Nonnull
    SCRATCHMutableJsonNode newMutableJsonNode();

    @Nonnull
    SCRATCHMutableJsonArray newMutableJsonArray();

    @Nonnull
    SCRATCHJsonParser createNewJsonParser();
}
