package com.dralanor.scratch.core.json;

import javax.annotation.Nonnull;

public interface SCRATCHJsonParser {
    /**
     * @throws SCRATCHJsonParserException when the text is not a JSON object or array.
     */
    @Nonnull
    SCRATCHJsonRootNode parse(@Nonnull String json);
}
