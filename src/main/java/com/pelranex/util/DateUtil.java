/*
 * Works out weekly period bounds and formats dates for display. A period runs from Thursday 8:00
 * AM to the next Wednesday 11:59:59 PM in a given time zone. The public current and next methods
 * read the instant from a SCRATCHDateProvider; the next variants first move it one week ahead. The
 * package-level getPeriodStartDate, getPeriodStartDateAtMidnight and getPeriodEndDate then snap
 * that instant to a bound. The other methods pick French or default patterns from the
 * LanguageProvider, build day ordinals, test weekdays, rewrite a UTC offset and keep a date from
 * falling before now.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.context.LanguageProvider;
import com.pelranex.service.DateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;

public class DateUtil {
    public static Date getCurrentPeriodStartDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        return getPeriodStartDate(dateProvider.now(), timeZone);
    }

    public static Date getCurrentPeriodEndDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        return getPeriodEndDate(dateProvider.now(), timeZone);
    }

    public static Date getNextPeriodStartDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        Calendar nextPeriodStartDate = Calendar.getInstance();
        nextPeriodStartDate.setTime(dateProvider.now());
        // Adding a week before snapping puts the instant inside the following period, so the bound
        // found is the next one rather than the current one.
        nextPeriodStartDate.add(Calendar.WEEK_OF_YEAR, 1);
        return getPeriodStartDate(nextPeriodStartDate.getTime(), timeZone);
    }

    public static Date getNextPeriodStartDateAtMidnight(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        Calendar nextPeriodStartDate = Calendar.getInstance();
        nextPeriodStartDate.setTime(dateProvider.now());
        nextPeriodStartDate.add(Calendar.WEEK_OF_YEAR, 1);
        return getPeriodStartDateAtMidnight(nextPeriodStartDate.getTime(), timeZone);
    }

    public static Date getNextPeriodEndDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        Calendar nextPeriodEndDate = Calendar.getInstance();
        nextPeriodEndDate.setTime(dateProvider.now());
        nextPeriodEndDate.add(Calendar.WEEK_OF_YEAR, 1);
        return getPeriodEndDate(nextPeriodEndDate.getTime(), timeZone);
    }

    static Date getPeriodStartDate(Date today, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // The instant is set before the zone, so the calendar keeps the same moment and recomputes
        // its day and hour fields in timeZone. The day of week read below is therefore local to
        // that zone. TimeZone.getTimeZone gives GMT for an ID it does not recognize.
        calendar.setTimeZone(TimeZone.getTimeZone(timeZone));

        final int originalDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        final int originalDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Setting DAY_OF_WEEK moves to the Thursday of the same calendar week and keeps the time
        // of day; the week's first day comes from the default locale. With Sunday-first weeks, a
        // Tuesday becomes the coming Thursday, which is after today, so the block below steps back
        // a week. A Friday becomes the Thursday just before it and stays.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        final int thursdayDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // The instant test stops the step back when the locale's week starts on Monday and
        // Sunday's Thursday is already behind it.
        if (originalDayOfWeek <= Calendar.WEDNESDAY && calendar.getTime().after(today)) {
            final int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            // Stepping back one week turns a Thursday still ahead into the Thursday that opened
            // the current period.
            calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear - 1);
        }
        // HOUR is the 12-hour field, so 8 with AM gives 08:00. The smaller fields are zeroed so
        // the bound is an exact instant.
        calendar.set(Calendar.HOUR, 8);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    // Same as getPeriodStartDate, but the period starts at midnight instead of 8am in the morning.
    static Date getPeriodStartDateAtMidnight(Date today, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.setTimeZone(TimeZone.getTimeZone(timeZone));

        final int originalDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        final int originalDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        final int thursdayDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        if (originalDayOfWeek <= Calendar.WEDNESDAY && calendar.getTime().after(today)) {
            final int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear - 1);
        }
        // HOUR 0 with AM is 12:00 AM, the very start of that Thursday in the given zone.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    static Date getPeriodEndDate(Date today, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.setTimeZone(TimeZone.getTimeZone(timeZone));

        final int originalDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        final int originalDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Moves to the Wednesday of the same calendar week. Thursday to Saturday are already past
        // it, and the day-of-year test catches days whose Wednesday falls earlier in a locale's
        // week; either case moves one week forward. For example, a Friday goes to the Wednesday
        // five days later, while a Monday keeps the Wednesday two days later.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        final int wednesdayDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        if (originalDayOfWeek > Calendar.WEDNESDAY || wednesdayDayOfYear < originalDayOfYear) {
            final int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear + 1);
        }
        // HOUR 11 with PM is 23:00, so the period ends at 23:59:59.000 on that Wednesday.
        calendar.set(Calendar.HOUR, 11);
        calendar.set(Calendar.AM_PM, Calendar.PM);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    public static String getLocalizedSimpleFormat(LanguageProvider languageProvider) {
        // Any language other than "fr", including null (equals is called on the literal), gets the
        // month-first pattern.
        if ("fr".equals(languageProvider.getLanguage())) {
            return "dd/MM/yy";
        } else {
            return "MM/dd/yy";
        }
    }

    public static String getLocalizedOrderOnlineTimeSlotDayNumberAndMonth(LanguageProvider languageProvider) {
        if ("fr".equals(languageProvider.getLanguage())) {
            return "d MMMM";
        } else {
            return "MMMM d";
        }
    }

    public static String getLocalizedOrderFormat(LanguageProvider languageProvider) {
        if ("fr".equals(languageProvider.getLanguage())) {
            return "d MMMM yyyy";
        } else {
            return "MMMM, d yyyy";
        }
    }

    public static String getDayOfMonthWithSuffix(Date date, LanguageProvider languageProvider, DateFormatter dateFormatter, String timeZone) {
        // The day comes from formatting with pattern "d" in the given zone, so it is the local day
        // number from 1 to 31, parsed back to an int.
        int dayOfMonth = Integer.parseInt(dateFormatter.formatDate(date, "d", TimeZone.getTimeZone(timeZone)));
        if ("fr".equals(languageProvider.getLanguage())) {
            // French marks only the first of the month, as "1er"; every other day is the bare
            // number.
            if (dayOfMonth == 1) {
                return dayOfMonth + "er";
            } else {
                return "" + dayOfMonth;
            }
        } else {
            // 11, 12 and 13 take "th" even though they end in 1, 2 or 3. After that the last digit
            // picks the suffix: 22 gives "22nd", 31 gives "31st" and 15 gives "15th".
            if (dayOfMonth >= 11 && dayOfMonth <= 13) {
                return dayOfMonth + "th";
            }

            switch (dayOfMonth % 10) {
                case 1:
                    return dayOfMonth + "st";
                case 2:
                    return dayOfMonth + "nd";
                case 3:
                    return dayOfMonth + "rd";
                default:
                    return dayOfMonth + "th";
            }
        }
    }

    public static String getMonthName(Date date, DateFormatter dateFormatter, String timeZone) {
        return dateFormatter.formatDate(date, "MMM", TimeZone.getTimeZone(timeZone));
    }

    public static boolean isDateInMultiFlyerPeriod(Date date) {
        // This calendar keeps the default time zone, unlike the period methods, so the weekday is
        // read in the default zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.TUESDAY || dayOfWeek == Calendar.WEDNESDAY;
    }

    public static boolean isDateInDateSelectionPeriod(Date date) {
        return isDateInMultiFlyerPeriod(date);
    }

    /**
     * Drops the colon from an offset written after a '-' in the time part, so "…T10:00:00-05:00"
     * becomes "…T10:00:00-0500". Strings with no "T", or no '-' after it, come back unchanged, and
     * a '+' offset is never touched.
     */
    public static String getDateWithParsableTimeZone(String dateString) {
        String[] splitOnT = dateString.split("T");
        if (splitOnT.length > 1) {
            String[] splitTimeZone = splitOnT[1].split("-");
            if (splitTimeZone.length > 1) {
                dateString = splitOnT[0] + "T" + splitTimeZone[0] + "-" + splitTimeZone[1].replace(":", "");
            }
        }
        return dateString;

    }

    public static Date getDateOrNow(@Nonnull final Date date, @Nonnull final SCRATCHDateProvider dateProvider) {
        final Date now = dateProvider.now();
        // A negative compareTo means date is earlier than now, so the result is never before the
        // provider's current instant; an equal date is returned as is.
        return (date.compareTo(now) < 0) ? now : date;
    }
}
