/*
 * Returns a new ArrayList on every call, ignoring the requested type and parameters, so no two
 * models share one default list.
 */
package com.dralanor.scratch.model.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A new, empty and mutable list.
 */
@ParametersAreNonnullByDefault
public class SCRATCHDefaultProviderEmptyList<T> {
    @Nonnull
    public List<T> provide(Class<? extends List> type, Map<?, ?> parameters) {
        return new ArrayList<>();
    }
}
