package com.pelranex.util;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.service.DateFormatter;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class TimeSlotUtil {

    /**
     * Removes the leading zeros.
     *
     * @param in the {@link String} to remove the leading zeros from
     * @return the {@link String} without any leading zeros
     */
    private static String removeLeadingZeros(final String in) {
        // The lookahead keeps the last character, so "08" gives "8" and "00" gives "0" rather than
        // an empty string.
        return in.replaceFirst("^0+(?!$)", "");
    }

    /**
     * Builds an array that contains the hours at index 0 and the minutes at index 1 from the provided {@link String}.
     * The input time {@link String} has to be formatted "HH:mm".
     *
     * @param time the {@link String} representing a time formatted "HH:mm"
     * @return an array that contains the hours at index 0 and the minutes at index 1, or null
     */
    @Nullable
    private static String[] getHoursAndMinutes(@Nullable final String time) {
        // Parts after the minutes are ignored, so "08:30:00" gives {"8", "30"}. Null, empty or
        // colon-free input gives null.
        if (SCRATCHStringUtils.isNotEmpty(time)) {
            final String[] timeElements = time.split(":");
            if (timeElements.length >= 2) {
                return new String[]{removeLeadingZeros(timeElements[0]), timeElements[1]};
            }
        }
        return null;
    }

    /**
     * Formats the time.
     *
     * @param time the {@link String} object to format
     * @return the formatted time, or null
     */
    @Nullable
    public static String formatTime(@Nullable final String time) {
        // Unlike getHoursAndMinutes, this keeps leading zeros: "08:30:00" gives "08:30".
        if (SCRATCHStringUtils.isNotEmpty(time)) {
            final String[] hoursAndMinutes = time.split(":");
            if (hoursAndMinutes.length >= 2) {
                return hoursAndMinutes[0] + ":" + hoursAndMinutes[1];
            }
        }
        return null;
    }

    /**
     * Format the Time Slot as an {@link String} object
     *
     * @param localizedString A Localized String text Format
     * @param localSource the source to use to get the formatting string
     * @param hour the hours of the time
     * @return Return the formatted time
     */
    @Nonnull
    public static String formatTimeRange(@Nonnull final LocalizedString localizedString,
                                         @Nonnull final LocalizedStringSource localSource,
                                         @Nonnull final TimeSlot.Hour hour) {
        // The format string gets four arguments, in this order: start hours, start minutes, end
        // hours, end minutes. If either time can't be split, the result is an empty string.
        final String[] startHoursAndMinutes = getHoursAndMinutes(hour.startTime());
        final String[] endHoursAndMinutes = getHoursAndMinutes(hour.endTime());
        if (startHoursAndMinutes != null && endHoursAndMinutes != null) {
            return localSource.get(localizedString, startHoursAndMinutes[0],
                    startHoursAndMinutes[1], endHoursAndMinutes[0], endHoursAndMinutes[1]);
        }
        return "";
    }

    /**
     * Format the Time Slot as an {@link String} object
     *
     * @param localizedStringSource A localized string source
     * @param context The application context
     * @param beginDateString The begin date of the time slot
     * @param endDateString The end date of the time slot
     * @param dateFormatter The date formatter
     * @param divider Divider between date and hours
     * @return Return the formatted time
     */
    @Nonnull
    public static String formatTimeSlot(LocalizedStringSource localizedStringSource, @Nonnull final ApplicationContext context,
                                        String beginDateString, String endDateString, DateFormatter dateFormatter, String divider) {
        // The result is the full date, then the divider, then the hour range.
        String hoursAndMinutesPart = formatTimeSlotHour(localizedStringSource, LocalizedString.CHECKOUT_REVIEW_TIME_SLOT_TEXT, beginDateString, endDateString, dateFormatter);
        String dayWeekMonth = formatTimeSlotDate(context, beginDateString, dateFormatter);

        return dayWeekMonth + divider + hoursAndMinutesPart;
    }

    /**
     * Format the Time Slot as an {@link String} object
     *
     * @param context The application context
     * @param beginDateString The begin date of the time slot
     * @param dateFormatter The date formatter
     * @return Return the formatted time
     */
    @Nonnull
    public static String formatTimeSlotDate(@Nonnull final ApplicationContext context, String beginDateString, DateFormatter dateFormatter) {
        // The locale is built from the context's language, and the full style includes the
        // weekday, day, month and year.
        DateFormat dateFormatterSimpleDate = DateFormat.getDateInstance(DateFormat.FULL,
                new Locale.Builder().setLanguageTag(CultureHelper.languageToCulture(context.getLanguage())).build());
        Date beginDate = dateFormatter.parseDate(beginDateString);

        String dayWeekMonth = dateFormatterSimpleDate.format(beginDate);
        // Capitalized because some locales, French among them, start the full date with a
        // lowercase weekday.
        return SCRATCHStringUtils.capitalize(dayWeekMonth);
    }

    /**
     * Format the Time Slot as an {@link String} object
     *
     * @param localizedStringSource A localized string source
     * @param localizedString A Localized String text Format
     * @param beginDateString The begin date of the time slot
     * @param endDateString The end date of the time slot
     * @param dateFormatter The date formatter
     * @return Return the formatted time
     */
    @Nonnull
    private static String formatTimeSlotHour(@Nonnull final LocalizedStringSource localizedStringSource,
                                             @Nonnull final LocalizedString localizedString,
                                             @Nonnull String beginDateString,
                                             @Nonnull String endDateString,
                                             @Nonnull DateFormatter dateFormatter) {
        Date beginDate = dateFormatter.parseDate(beginDateString);
        Date endDate = dateFormatter.parseDate(endDateString);

        // Both ends use the 24-hour "HH:mm" pattern, so their leading zeros stay, unlike in
        // formatTimeRange.
        String startHour = dateFormatter.formatDate(beginDate, "HH:mm");
        String endHour = dateFormatter.formatDate(endDate, "HH:mm");

        return localizedStringSource.get(localizedString, startHour, endHour);
    }
}
