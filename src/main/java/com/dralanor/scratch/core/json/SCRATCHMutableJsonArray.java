package com.dralanor.scratch.core.json;

import javax.annotation.Nullable;

/**
 * A JSON array that can be appended to. A null element is written as a JSON null.
 */
public interface SCRATCHMutableJsonArray extends SCRATCHJsonArray {
    void addNode(@Nullable SCRATCHJsonNode node);

    void addString(@Nullable String value);
}
