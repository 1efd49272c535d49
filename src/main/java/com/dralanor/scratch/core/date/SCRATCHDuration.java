/*
 * Holds a span of time as a millisecond count built from milliseconds or hours; equality and
 * hashing compare that count only.
 */
package com.dralanor.scratch.core.date;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/**
 * An amount of time, kept in milliseconds.
 */
public final class SCRATCHDuration implements Serializable {
    private final long millis;

    private SCRATCHDuration(long millis) {
        this.millis = millis;
    }

    @Nonnull
    public static SCRATCHDuration ofMillis(long millis) {
        return new SCRATCHDuration(millis);
    }

    @Nonnull
    public static SCRATCHDuration ofHours(long hours) {
        // TimeUnit.toMillis saturates rather than overflowing: ofHours(2) gives 7200000 ms, and a
        // huge hour count gives Long.MAX_VALUE.
        return new SCRATCHDuration(TimeUnit.HOURS.toMillis(hours));
    }

    public long toMillis() {
        return millis;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SCRATCHDuration && ((SCRATCHDuration) other).millis == millis;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, as Long.hashCode does, so equal durations hash
        // alike.
        return (int) (millis ^ (millis >>> 32));
    }

    @Override
    public String toString() {
        return millis + "ms";
    }
}
