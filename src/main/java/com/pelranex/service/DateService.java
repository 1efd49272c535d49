/*
 * Supplies the current time zone identifier as a string that is never null.
 */
package com.pelranex.service;

import javax.annotation.Nonnull;

public interface DateService {
    @Nonnull
    String getTimeZoneId();
}
