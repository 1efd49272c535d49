package com.dralanor.scratch.core.date;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * The date of the system clock.
 */
public class SCRATCHSystemDateProvider implements SCRATCHDateProvider {
    @Nonnull
    @Override
    public Date now() {
        return new Date();
    }
}
