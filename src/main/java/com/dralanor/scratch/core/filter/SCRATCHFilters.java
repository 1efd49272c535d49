/*
 * Factories for common SCRATCHFilter predicates. Each call returns a new anonymous filter that
 * captures its argument. The equality filters delegate to SCRATCHObjectUtils, the Boolean filters
 * compare against the constants, and the state and optional filters call a method on the value
 * itself.
 */
package com.dralanor.scratch.core.filter;

import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Common filters.
 */
public final class SCRATCHFilters {
    /**
     * Holds only static factories; it is never instantiated.
     */
    private SCRATCHFilters() {
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isEqualTo(@Nullable final T expected) {
        return new SCRATCHFilter<T>() {
            @Override
            public boolean passesFilter(T value) {
                // Compares through SCRATCHObjectUtils.nullSafeObjectEquals with the expected value
                // first.
                return SCRATCHObjectUtils.nullSafeObjectEquals(expected, value);
            }
        };
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isNotEqualTo(@Nullable final T unexpected) {
        return new SCRATCHFilter<T>() {
            @Override
            public boolean passesFilter(T value) {
                // The exact negation of isEqualTo, so any value that passes isEqualTo(x) fails
                // here.
                return !SCRATCHObjectUtils.nullSafeObjectEquals(unexpected, value);
            }
        };
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isNotNull() {
        return new SCRATCHFilter<T>() {
            @Override
            public boolean passesFilter(T value) {
                return value != null;
            }
        };
    }

    @Nonnull
    public static SCRATCHFilter<Boolean> isTrue() {
        // Typed on Boolean and built on isEqualTo. isFalse, by contrast, accepts any T.
        return isEqualTo(Boolean.TRUE);
    }

    @Nonnull
    public static <T> SCRATCHFilter<T> isFalse() {
        return new SCRATCHFilter<T>() {
            @Override
            public boolean passesFilter(T value) {
                // Boolean.FALSE.equals returns false for null or for a non-Boolean value, so such
                // values fail instead of throwing.
                return Boolean.FALSE.equals(value);
            }
        };
    }

    @Nonnull
    public static <T extends SCRATCHStateData<?>> SCRATCHFilter<T> isNotPending() {
        return new SCRATCHFilter<T>() {
            @Override
            public boolean passesFilter(T value) {
                // Calls a method on the value, so a null value throws NullPointerException.
                return !value.isPending();
            }
        };
    }

    @Nonnull
    public static <T extends SCRATCHStateData<?>> SCRATCHFilter<T> isSuccess() {
        return new SCRATCHFilter<T>() {
            @Override
            public boolean passesFilter(T value) {
                // Passes only when isSuccess is true, so a pending state and an error state are
                // both rejected alike.
                return value.isSuccess();
            }
        };
    }

    @Nonnull
    public static <T> SCRATCHFilter<SCRATCHOptional<T>> isPresent() {
        return new SCRATCHFilter<SCRATCHOptional<T>>() {
            @Override
            public boolean passesFilter(SCRATCHOptional<T> value) {
                // As with the state filters, a null optional throws here rather than counting as
                // absent.
                return value.isPresent();
            }
        };
    }
}
