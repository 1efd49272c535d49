package com.dralanor.scratch.core.json;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A JSON object read by key. Missing keys and JSON nulls read as null, or as false/0 for the
 * primitive getters. toString() gives the object as compact JSON text.
 */
public interface SCRATCHJsonNode {
    @Nullable
    String getNullableString(@Nonnull String key);

    @Nullable
    String getString(@Nonnull String key);

    boolean getBoolean(@Nonnull String key);

    @Nullable
    Boolean getNullableBoolean(@Nonnull String key);

    int getInt(@Nonnull String key);

    long getLong(@Nonnull String key);

    double getDouble(@Nonnull String key);

    @Nullable
    SCRATCHJsonNode getJsonNode(@Nonnull String key);

    @Nullable
    SCRATCHJsonArray getJsonArray(@Nonnull String key);
}
