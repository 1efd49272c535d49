package com.dralanor.scratch.core.json;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A JSON object that can be written. A null string, node or array is written as a JSON null.
 */
public interface SCRATCHMutableJsonNode extends SCRATCHJsonNode {
    void setString(@Nonnull String key, @Nullable String value);

    void setBoolean(@Nonnull String key, boolean value);

    void setInt(@Nonnull String key, int value);

    void setLong(@Nonnull String key, long value);

    void setDouble(@Nonnull String key, double value);

    void setJsonNode(@Nonnull String key, @Nullable SCRATCHJsonNode value);

    void setJsonArray(@Nonnull String key, @Nullable SCRATCHJsonArray value);
}
