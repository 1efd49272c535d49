/*
 * Renders one opening-time slot as text: a formatted start-end range, an open-24-hours label, or a
 * closed or not-available label. Times arrive either in an older form prefixed with "1." or as ISO
 * 8601 durations. getDate normalises both to HH:mm:ss, and DateFormatter parses that and reformats
 * it as 12-hour time for English or 24-hour time otherwise. The application context, formatter and
 * localized string source are not set by the constructor and, being transient, do not survive
 * serialization, yet getTimeRange uses all three.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.DateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StoreOpeningTimeViewDataImplOverture extends InjectableViewData implements StoreOpeningTimeViewData, Serializable {
    /**
     * Every time is parsed with this format after getDate has normalised it, whichever input form
     * was received.
     */
    private static final String TIME_INPUT_FORMAT_PRE_PLATFORM_UPGRADE = "HH:mm:ss";

    // Regex to validate an ISO 8601 duration
    private static final Pattern TIME_INPUT_PATTERN_POST_PLATFORM_UPGRADE = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", Pattern.CASE_INSENSITIVE);

    transient ApplicationContext applicationContext;

    transient DateFormatter dateFormatter;

    transient LocalizedStringSource localizedStringSource;

    @Nullable
    private final StoreDetailOverture.OpeningTime openingTime;
    private final boolean openedAllDay;
    private final boolean isService;

    /**
     * A null openingTime with openedAllDay false means a slot with no time, which is closed for
     * store schedules and not available for service schedules.
     */
    StoreOpeningTimeViewDataImplOverture(@Nullable StoreDetailOverture.OpeningTime openingTime, boolean openedAllDay, boolean isService) {
        this.openingTime = openingTime;
        this.openedAllDay = openedAllDay;
        this.isService = isService;
    }

    @Override
    public boolean isOpenedAllDay() {
        return openedAllDay;
    }

    @Override
    public boolean isClosed() {
        // A service slot without a time is never reported as closed; only store-schedule slots
        // are.
        return openingTime == null && !openedAllDay && !isService;
    }

    @Override
    public String getTimeRange() {
        if (openingTime != null) {
            if (openingTime.beginingTime() != null && openingTime.endingTime() != null) {
                String dateFormat;
                // Only the language code "en" selects 12-hour times with an am/pm marker. E.g.
                // 13:30:00 is formatted with "hh:mm a" as 01:30 plus a marker, and with "HH:mm" as
                // 13:30.
                if (applicationContext.getLanguage().equals("en")) {
                    dateFormat = "hh:mm a";
                } else {
                    dateFormat = "HH:mm";
                }
                String startTime = getFormattedTime(openingTime.beginingTime(), dateFormat);
                String endTime = getFormattedTime(openingTime.endingTime(), dateFormat);
                // If either time fails to parse, the method falls through to null instead of
                // returning a partial range.
                if (startTime != null && endTime != null) {
                    return startTime + " - " + endTime;
                }
            }
        } else {
            if (openedAllDay) {
                return localizedStringSource.get(LocalizedString.STORE_DETAIL_OPEN_24HRS);
            }
            // With no time and not open all day, service schedules show a not-available label and
            // store schedules show a closed label.
            return isService ? localizedStringSource.get(LocalizedString.STORE_DETAIL_SCHEDULE_NOT_AVAILABLE) : localizedStringSource.get(LocalizedString.STORE_DETAIL_SCHEDULE_CLOSED);
        }
        return null;
    }

    @Nullable
    private String getFormattedTime(@Nonnull String input, @Nonnull String dateFormat) {
        // Both input forms are normalised first, so one parse pattern serves them.
        String inputDate = getDate(input);
        Date date = dateFormatter.parseTime(inputDate, TIME_INPUT_FORMAT_PRE_PLATFORM_UPGRADE);
        if (date != null) {
            return dateFormatter.formatDate(date, dateFormat);
        }

        return null;
    }

    private String getDate(String input) {
        if (input != null) {
            if (isOldFormat(input)) {
                // The old form loses its first two characters, e.g. "1.08:30:00" becomes
                // "08:30:00".
                input = input.substring(2);
            } else {
                // Group 4 holds the hours and group 5 the minutes, and the match ignores case. A
                // duration with only days or seconds, such as "PT45S", still matches and becomes
                // "00:00:00".
                final Matcher matcher = TIME_INPUT_PATTERN_POST_PLATFORM_UPGRADE.matcher(input);
                if (matcher.matches()) {
                    // Duration format: "PT8H30M" becomes "8:30:00", "PT8H" becomes "8:00:00" and "PT30M" becomes "00:30:00".
                    // Days and seconds are dropped. Input matching neither format passes through
                    // unchanged.
                    input = SCRATCHStringUtils.defaultString(matcher.group(4), "00") + ":" + SCRATCHStringUtils.defaultString(matcher.group(5), "00") + ":" + "00";
                }
            }
        }
        return input;
    }

    private boolean isOldFormat(@Nonnull String input) {
        // Only a leading "1." marks the older form. Any other input is tried as a duration.
        return input.startsWith("1.");
    }

}
