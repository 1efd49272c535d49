/*
 * Formats and parses dates in the locale of the current language, using a fixed
 * seven-digit-fraction pattern, a caller's pattern, or the locale's short date style, in the
 * default, a given or the GMT time zone. Every method builds its own SimpleDateFormat or
 * DateFormat through getLocale, so no formatter object is shared between calls or threads. Every
 * parse overload ends in doParse, which rewrites a literal Z to +0000 and trims longer fractions
 * to milliseconds before parsing. doParse turns a failed parse into null.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.LanguageService;
import com.pelranex.util.LocaleUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DateFormatterImpl implements DateFormatter {
    /**
     * Log tag holding the fully qualified class name.
     */
    private static final String TAG = DateFormatterImpl.class.getName();
    private LanguageService languageService;

    public DateFormatterImpl(@Nonnull final LanguageService languageService) {
        this.languageService = languageService;
    }

    @Override
    public String formatDate(final Date date) {
        if (date == null) {
            return null;
        }

        // The milliseconds followed by four zeros write the seven fraction digits, and Z a numeric
        // offset such as -0500. Only this overload and the null-guarded parse methods return null
        // for null input.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z", getLocale());

        return simpleDateFormat.format(date);
    }

    /**
     * The short style's field order and separators come from the language's locale. The given time
     * zone decides which calendar day the instant falls on.
     */
    @Override
    public String formatShortDateWithDefaultLocale(final Date date, final TimeZone timeZone) {
        DateFormat simpleDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
        simpleDateFormat.setTimeZone(timeZone);

        return simpleDateFormat.format(date);
    }

    /**
     * No time zone is set here, so the JVM default zone applies, unlike the time zone and GMT
     * overloads.
     */
    @Override
    public String formatDate(final Date date, final String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, getLocale());

        return simpleDateFormat.format(date);
    }

    @Override
    public String formatDate(final Date date, final String format, final TimeZone timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, getLocale());

        simpleDateFormat.setTimeZone(timeZone);

        return simpleDateFormat.format(date);
    }

    /**
     * Fixes the zone to GMT, so the same instant gives the same text whatever the device's zone
     * is.
     */
    @Override
    public String formatGMTDate(final Date date, final String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, getLocale());

        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        return simpleDateFormat.format(date);
    }

    @Override
    public Date parseDate(final String dateString) {
        // formatDate(Date)'s output parses back here.
        if (dateString == null) {
            return null;
        }

        // doParse trims the fraction to three digits before this pattern sees it. For example,
        // .1234567 becomes .123, so sub-millisecond precision is dropped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", getLocale());

        return doParse(dateString, simpleDateFormat);
    }

    @Override
    public Date parseDate(final String dateString, final String dateFormat) {
        if (dateString == null || dateFormat == null) {
            return null;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, getLocale());

        return doParse(dateString, simpleDateFormat);
    }

    @Override
    @Nullable
    public Date parseDate(@Nonnull final String dateString, @Nonnull final String dateFormat, @Nonnull final TimeZone timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, getLocale());

        simpleDateFormat.setTimeZone(timeZone);

        return doParse(dateString, simpleDateFormat);
    }

    @Override
    @Nullable
    public Date parseGMTDate(final String dateString, final String format) {
        if (dateString == null || format == null) {
            return null;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, getLocale());

        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        return doParse(dateString, simpleDateFormat);
    }

    /**
     * Delegates to parseDate(String, String), so the same null handling and default time zone
     * apply.
     */
    @Override
    public Date parseTime(final String dateString, final String format) {
        return parseDate(dateString, format);
    }

    @Nullable
    private Date doParse(final String dateString, final SimpleDateFormat simpleDateFormat) {
        try {
            // A literal Z (UTC) becomes +0000 so the numeric Z pattern accepts it, e.g. ...00Z
            // parses as ...00+0000. Every Z in the string is replaced. A fraction of seconds is
            // cut to its first three digits, the milliseconds that S reads.
            return simpleDateFormat.parse(dateString.replace("Z", "+0000").replaceFirst("(\\.\\d{3})\\d+", "$1"));
        } catch (ParseException exception) {
            // The failure goes to the log together with the original, unmodified string. The
            // method then falls through to return null.
            SCRATCHLogger.d(TAG, "Unable to parse date " + dateString);
        }

        return null;
    }

    /**
     * Looked up per call so each formatter follows the language currently reported by the language
     * service.
     */
    private Locale getLocale() {
        return LocaleUtil.getLocale(languageService.getLanguage());
    }
}
