/*
 * Gives an Integer default from the "value" parameter. A Number is truncated, e.g. 2.9 gives 2,
 * while text is parsed as a whole number, so "2.9" throws NumberFormatException.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The "value" parameter (a number or its string form), 0 when absent.
 */
@ParametersAreNonnullByDefault
public class SCRATCHDefaultProviderInteger {
    @Nonnull
    public Integer provide(Class<Integer> type, Map<?, ?> parameters) {
        Object value = parameters.get("value");
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? 0 : Integer.valueOf(String.valueOf(value));
    }
}
