/*
 * Supplies the empty string as a default, whatever type or parameters are passed in.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Always the empty string.
 */
@ParametersAreNonnullByDefault
public class SCRATCHDefaultProviderEmptyString {
    @Nonnull
    public String provide(Class<String> type, Map<?, ?> parameters) {
        return "";
    }
}
