package com.dralanor.scratch.core.date;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Tells the current date; replaced in tests to control time.
 */
public interface SCRATCHDateProvider {
    @Nonnull
    Date now();
}
