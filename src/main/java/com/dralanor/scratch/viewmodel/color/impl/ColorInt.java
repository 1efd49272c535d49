/*
 * Wraps an ARGB int as a Color with value equality.
 */
package com.dralanor.scratch.viewmodel.color.impl;

import com.dralanor.scratch.viewmodel.color.Color;

/**
 * A color given as an ARGB int.
 */
public class ColorInt implements Color {
    private final int intValue;

    public ColorInt(int intValue) {
        this.intValue = intValue;
    }

    @Override
    public int getIntValue() {
        return intValue;
    }

    @Override
    public boolean equals(Object o) {
        // Only another ColorInt with the same int is equal; hashCode returns that int, so equal
        // instances hash alike.
        return o instanceof ColorInt && ((ColorInt) o).intValue == intValue;
    }

    @Override
    public int hashCode() {
        return intValue;
    }
}
