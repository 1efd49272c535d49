package com.dralanor.scratch.core.json;

import javax.annotation.Nullable;

/**
 * A JSON array read by index. toString() gives the array as compact JSON text.
 */
public interface SCRATCHJsonArray {
    int size();

    /**
     * The object at index, or null when that element is a JSON null.
     */
    @Nullable
    SCRATCHJsonNode getNode(int index);

    @Nullable
    String getString(int index);
}
