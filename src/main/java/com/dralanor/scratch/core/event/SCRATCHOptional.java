/*
 * Holds one value or nothing, using a null field to mean absent, so a present optional never wraps
 * null. ofNullable sends null to one shared empty instance. isPresent, get and orElse all test
 * that field, and equality and hashing look only at the wrapped value.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.SCRATCHObjectUtils;

import java.io.Serializable;
import java.util.NoSuchElementException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A value that may be absent.
 */
public final class SCRATCHOptional<T> implements Serializable {
    /**
     * Returned by every empty() call whatever the type parameter; its field is null, so the
     * unchecked cast in empty() never hands out a value of the wrong type.
     */
    private static final SCRATCHOptional<?> EMPTY = new SCRATCHOptional<>(null);

    @Nullable
    private final T value;

    private SCRATCHOptional(@Nullable T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHOptional<T> empty() {
        return (SCRATCHOptional<T>) EMPTY;
    }

    @Nonnull
    public static <T> SCRATCHOptional<T> ofNullable(@Nullable T value) {
        // Null input returns the shared empty instance, not a new object.
        return value == null ? SCRATCHOptional.<T>empty() : new SCRATCHOptional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * @throws NoSuchElementException when absent
     */
    @Nonnull
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    @Override
    public boolean equals(Object other) {
        // Two empty optionals are equal, and an optional never equals an object of another class.
        return other instanceof SCRATCHOptional && SCRATCHObjectUtils.nullSafeObjectEquals(value, ((SCRATCHOptional<?>) other).value);
    }

    @Override
    public int hashCode() {
        // Empty hashes to 0, matching the equality of empty instances.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "SCRATCHOptional.empty" : "SCRATCHOptional[" + value + "]";
    }
}
