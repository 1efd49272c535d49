/*
 * Argument checks that throw IllegalArgumentException, with a fixed or given message, when a value
 * is null, false, empty or holds a null element. Each check that takes a value returns it
 * unchanged when it passes, so it can be used inline, as in this.name = Validate.notEmpty(name).
 */
package com.dralanor.scratch.core;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class Validate {
    private Validate() {
    }

    @Nonnull
    public static <T> T notNull(@Nullable T object) {
        return notNull(object, "The validated object is null");
    }

    @Nonnull
    public static <T> T notNull(@Nullable T object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
        return object;
    }

    public static void isTrue(boolean expression) {
        isTrue(expression, "The validated expression is false");
    }

    public static void isTrue(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    @Nonnull
    public static String notEmpty(@Nullable String value) {
        return notEmpty(value, "The validated string is empty");
    }

    @Nonnull
    public static String notEmpty(@Nullable String value, String message) {
        // Only length is checked: "" fails but a blank string such as " " passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    @Nonnull
    public static <T extends Collection<?>> T notEmpty(@Nullable T collection) {
        return notEmpty(collection, "The validated collection is empty");
    }

    @Nonnull
    public static <T extends Collection<?>> T notEmpty(@Nullable T collection, String message) {
        if (collection == null || collection.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return collection;
    }

    /**
     * Unlike the other notEmpty forms this one takes no message; null and a zero-length array fail
     * with the same text.
     */
    @Nonnull
    public static <T> T[] notEmpty(@Nullable T[] array) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException("The validated array is empty");
        }
        return array;
    }

    @Nonnull
    public static <T> T[] noNullElements(@Nullable T[] array) {
        // The null check runs first, so a null array fails with the generic null message; for [a,
        // null, c] the message ends with index: 1 and later elements are not checked.
        notNull(array);
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new IllegalArgumentException("The validated array contains null element at index: " + i);
            }
        }
        return array;
    }
}
