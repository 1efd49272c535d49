package com.dralanor.scratch.core;

import javax.annotation.Nullable;

public final class SCRATCHEnumUtils {
    private SCRATCHEnumUtils() {
    }

    /**
     * Returns the constant whose name is the given name, or null when none matches.
     */
    @Nullable
    public static <E extends Enum<E>> E getEnum(E[] values, @Nullable String name) {
        if (name != null) {
            for (E value : values) {
                if (value.name().equals(name)) {
                    return value;
                }
            }
        }
        return null;
    }
}
