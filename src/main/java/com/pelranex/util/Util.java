package com.pelranex.util;

/**
 * Small helpers for log messages.
 */
public final class Util {

    private Util() {
    }

    public static String yesOrNo(boolean value) {
        return value ? "yes" : "no";
    }
}
