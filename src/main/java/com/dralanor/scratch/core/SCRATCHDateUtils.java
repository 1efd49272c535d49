package com.dralanor.scratch.core;

import java.util.Date;

public final class SCRATCHDateUtils {
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    private SCRATCHDateUtils() {
    }

    /**
     * Days from the first date to the second, rounded so a daylight-saving day still counts as
     * one; negative when the second is earlier.
     */
    public static long daysBetweenDates(Date from, Date to) {
        return Math.round((to.getTime() - from.getTime()) / (double) MILLIS_PER_DAY);
    }
}
