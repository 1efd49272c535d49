package com.dralanor.scratch.core.json;

import javax.annotation.Nullable;

/**
 * The result of parsing a JSON text: its root is either an object or an array; the other getter
 * returns null.
 */
public interface SCRATCHJsonRootNode {
    @Nullable
    SCRATCHJsonNode getObject();

    @Nullable
    SCRATCHJsonArray getArray();
}
