package com.pelranex.util;

import com.annimon.stream.Objects;
import com.annimon.stream.function.Predicate;

public final class Predicates {

    private Predicates() {}

    /**
     * Passes the values equal to the given one (null equals null).
     */
    public static <T> Predicate<T> eq(final T value) {
        return new Predicate<T>() {
            @Override
            public boolean test(T other) {
                return Objects.equals(value, other);
            }
        };
    }
}
