package com.dralanor.scratch.model.mapping.json;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Reads a field of a JSON object that needs more than a plain mapping.
 */
public interface SCRATCHJsonDeserializer<T> {
    @Nullable
    T deserialize(@Nonnull SCRATCHJsonNode node, @Nonnull String key);
}
