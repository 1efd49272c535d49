/*
 * Parsing and formatting contract between Date values and strings, with variants that take an
 * explicit pattern, a time zone, or GMT. @ObjectiveCName gives each translated method a fixed
 * Objective-C selector, except the three-argument parseDate, which has none.
 */
package com.pelranex.service;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface DateFormatter {

    @ObjectiveCName("parseDate:")
    Date parseDate(String source);

    @ObjectiveCName("parseDate:withFormat:")
    Date parseDate(String source, String format);

    /**
     * May return null, as may the time-zone overload of parseDate; the other parse methods carry
     * no nullable marker.
     */
    @ObjectiveCName("parseGMTDate:withFormat:")
    @Nullable
    Date parseGMTDate(String time, String format);

    @ObjectiveCName("parseTime:format:")
    Date parseTime(String time, String format);

    /**
     * Every argument is marked non-null, while the result may be null.
     */
    @Nullable
    Date parseDate(@Nonnull String source, @Nonnull String format, @Nonnull TimeZone timeZone);

    @ObjectiveCName("formatDate:")
    String formatDate(Date date);

    @ObjectiveCName("formatDate:withFormat:")
    String formatDate(Date date, String format);

    @ObjectiveCName("formatDate:withFormat:timeZone:")
    String formatDate(Date date, String format, TimeZone timeZone);

    @ObjectiveCName("formatGMTDate:withFormat:")
    String formatGMTDate(Date date, String format);

    @ObjectiveCName("formatShortDateWithDefaultLocale:timeZone:")
    String formatShortDateWithDefaultLocale(Date date, TimeZone timeZone);
}
