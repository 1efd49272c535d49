/*
 * Gives a Double default from the "value" parameter. A Number is widened, e.g. Integer 3 gives
 * 3.0, and anything else is parsed from its text, so "2.5" gives 2.5.
 */
package com.dralanor.scratch.model.init;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The "value" parameter (a number or its string form), 0 when absent.
 */
@ParametersAreNonnullByDefault
public class SCRATCHDefaultProviderDouble {
    @Nonnull
    public Double provide(Class<Double> type, Map<?, ?> parameters) {
        Object value = parameters.get("value");
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value == null ? 0d : Double.valueOf(String.valueOf(value));
    }
}
