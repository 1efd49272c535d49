/*
 * Creates the org.json-backed SCRATCH JSON types. Each call returns a new empty MinimalJsonNode, a
 * new empty MinimalJsonArray, or a new MinimalJsonParser.
 */
package com.dralanor.scratch.core.json.minimal;

import com.dralanor.scratch.core.json.SCRATCHJsonFactory;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import javax.annotation.Nonnull;

public class MinimalJsonFactory implements SCRATCHJsonFactory {
    @Nonnull
    @Override
    public SCRATCHMutableJsonNode newMutableJsonNode() {
        return new MinimalJsonNode();
    }

    @Nonnull
    @Override
    public SCRATCHMutableJsonArray newMutableJsonArray() {
        return new MinimalJsonArray();
    }

    @Nonnull
    @Override
    public SCRATCHJsonParser createNewJsonParser() {
        // The parser keeps no state between parses.
        return new MinimalJsonParser();
    }
}
