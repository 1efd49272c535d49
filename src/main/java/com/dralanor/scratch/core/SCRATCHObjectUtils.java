/*
 * Null-tolerant equality: two nulls are equal, one null is not, otherwise first.equals(second)
 * decides.
 */
package com.dralanor.scratch.core;

import javax.annotation.Nullable;

public final class SCRATCHObjectUtils {
    private SCRATCHObjectUtils() {
    }

    public static boolean nullSafeObjectEquals(@Nullable Object first, @Nullable Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
