package com.dralanor.scratch.model.init;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The "value" parameter (a Boolean or its string form), false when absent.
 */
@ParametersAreNonnullByDefault
public class SCRATCHDefaultProviderBoolean {
    @Nonnull
    public Boolean provide(Class<Boolean> type, Map<?, ?> parameters) {
        Object value = parameters.get("value");
        return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(String.valueOf(value));
    }
}
