/*
 * True for null or length 0; whitespace is not empty.
 */
package com.dralanor.coffeeshop.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
