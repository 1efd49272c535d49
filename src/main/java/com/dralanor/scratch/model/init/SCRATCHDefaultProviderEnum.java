package com.dralanor.scratch.model.init;

import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The constant named by the "value" parameter; null when there is no such parameter.
 */
@ParametersAreNonnullByDefault
public class SCRATCHDefaultProviderEnum {
    @Nullable
    public <E extends Enum<E>> E provide(Class<E> type, Map<?, ?> parameters) {
        Object value = parameters.get("value");
        return value == null ? null : Enum.valueOf(type, String.valueOf(value));
    }
}
