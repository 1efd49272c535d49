/*
 * Gives opening-hour view data subclasses shared helpers for day-of-week names. A day name is
 * matched, ignoring case, against a fixed list that starts on Sunday. Its index is then compared
 * with the current weekday or used to pick a localized day label. getDay needs
 * localizedStringSource to be set before it is called; the field is transient, so it is not kept
 * through Java serialization.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.core.LocalizedString;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

public abstract class StoreOpeningHourViewDataImpl extends InjectableViewData implements Serializable {

    /**
     * Order matters: Sunday is at index 0, so each index equals Calendar.DAY_OF_WEEK minus one,
     * and the switch in getDay maps the same positions to localized keys.
     */
    private static String[] DAYS_OF_WEEK = {
            "sunday",
            "monday",
            "tuesday",
            "wednesday",
            "thursday",
            "friday",
            "saturday"};

    transient LocalizedStringSource localizedStringSource;

    /**
     * @param day the day to compare
     * @return is Today
     */
    protected boolean isToday(String day) {

        if (day != null) {

            // Uses the default time zone. Example: on a Wednesday DAY_OF_WEEK is 4, and 4 - 1 = 3
            // matches "wednesday" at index 3. An unknown name gives indexOf -1, which never equals
            // 0 to 6, so the result is false.
            Calendar calendar = Calendar.getInstance();

            // Note the 1-based offset for Calendar.DAY_OF_WEEK
            return (calendar.get(Calendar.DAY_OF_WEEK) - 1 == Arrays.asList(DAYS_OF_WEEK).indexOf(day.toLowerCase()));
        }

        return false;
    }

    /**
     * @param day {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}
     * @return the localized name of the day
     */
    public String getDay(String day) {
        if (day != null) {
            // Lower-casing lets "MONDAY" or "Monday" find index 1; an unrecognized name gives -1
            // and falls through to the null return.
            int pos = Arrays.asList(DAYS_OF_WEEK).indexOf(day.toLowerCase());

            if (pos > -1) {
                switch (pos) {
                    case 0:
                        return localizedStringSource.get(LocalizedString.DAY_OF_WEEK_SUNDAY);
                    case 1:
                        return localizedStringSource.get(LocalizedString.DAY_OF_WEEK_MONDAY);
                    case 2:
                        return localizedStringSource.get(LocalizedString.DAY_OF_WEEK_TUESDAY);
                    case 3:
                        return localizedStringSource.get(LocalizedString.DAY_OF_WEEK_WEDNESDAY);
                    case 4:
                        return localizedStringSource.get(LocalizedString.DAY_OF_WEEK_THURSDAY);
                    case 5:
                        return localizedStringSource.get(LocalizedString.DAY_OF_WEEK_FRIDAY);
                    case 6:
                        return localizedStringSource.get(LocalizedString.DAY_OF_WEEK_SATURDAY);
                    default:
                        break;
                }
            }
        }

        return null;
    }

    public String getShortDay(String day) {
        if (day != null) {
            // Cuts the name as given, with no localization, so "Monday" becomes "Mon"; names of
            // three characters or fewer come back unchanged.
            return day.length() > 3 ? day.substring(0, 3) : day;
        }

        return null;
    }
}
