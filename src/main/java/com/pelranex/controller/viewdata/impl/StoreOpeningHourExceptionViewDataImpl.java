package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.StoreOpeningHourExceptionViewData;
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.service.DateFormatter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

/**
 * represents the opening hours exception of a store for a specific date or period
 */
public abstract class StoreOpeningHourExceptionViewDataImpl extends InjectableViewData implements StoreOpeningHourExceptionViewData, Serializable, Comparable<StoreOpeningHourExceptionViewDataImpl> {

    /**
     * Must be set before any method that parses or formats a date, since all of them go through
     * it.
     */
    public DateFormatter dateFormatter;

    /**
     * An opening hour exception must have a start date in order to be displayed to the user.
     * Moreover, to prevent any unnecessary confusion with the user, we allow UI to only display the
     * opening hours exception within a 30 day window
     *
     * @return if this set of opening hours should be displayed or not
     */
    public boolean shouldBeDisplayed() {

        boolean shouldbeDisplayed = false;

        Date startDate = getStartDate();

        if (startDate != null) {

            Date today = Calendar.getInstance().getTime();

            // let's find what is 30 days from now
            Calendar windowDate = Calendar.getInstance();

            // This adds to the current instant, so the window end keeps today's time of day. Only
            // its calendar day is used below.
            windowDate.add(Calendar.DAY_OF_YEAR, 30);

            Date end = windowDate.getTime();

            // Both ends are inclusive and compared by calendar day in GMT, ignoring time of day. A
            // start of today or exactly 30 days ahead is shown; yesterday or 31 days ahead is not.
            shouldbeDisplayed = ((afterDate(startDate, today) || equalDates(today, startDate)) && (beforeDate(startDate, end) || equalDates(startDate, end)));
        }

        return shouldbeDisplayed;
    }

    /**
     * @return the exception date.
     */
    @Override
    public String getDate() {

        if (getStartDate() != null) {
            Date startDate = getStartDate();
            Date endDate = getEndDate();

            if (startDate != null) {

                // Both ends are formatted in GMT as yyyy-MM-dd. A single-day exception renders as
                // one date, and a longer one as "<start> - <end>".
                String stringStartDate = dateFormatter.formatGMTDate(startDate, "yyyy-MM-dd");

                if (endDate != null) {
                    String stringEndDate = dateFormatter.formatGMTDate(endDate, "yyyy-MM-dd");

                    // we will avoid displaying duplicate dates
                    if (!Objects.equals(stringStartDate, stringEndDate)) {
                        stringStartDate += " - " + stringEndDate;
                    }
                }

                return stringStartDate;
            }
        }

        return null;
    }

    /**
     * @return if this set of opening hours is for today
     */
    @Override
    public boolean isToday() {
        boolean isToday = false;

        Date startDate = getStartDate();

        if (startDate!=null) {

            Date todayDate = Calendar.getInstance().getTime();
            Date startAt = getStartDate();
            Date endAt = getEndDate();

            if(startAt!=null) {

                // With an end date, both the start and end days count. Without one, only the start
                // day counts.
                if (endAt != null) {

                    // is today within the time range?
                    boolean todayIsWithinThePeriod = equalDates(todayDate, startAt) || equalDates(todayDate, endAt) || (afterDate(todayDate, startAt) && !afterDate(todayDate, endAt));

                    if (todayIsWithinThePeriod) {
                        isToday = true;
                    }

                }
                else {
                    isToday = equalDates(todayDate, startAt);
                }
            }
        }

        return isToday;
    }

    /**
     * The subclass string is parsed again on every call. The result is null when that string is
     * null.
     */
    private Date getStartDate() {
        String stringDate = getStartStringDate();

        if (stringDate!=null) {
            return parseDate(stringDate);
        }

        return null;
    }

    private Date getEndDate() {
        String stringDate = getEndStringDate();

        if (stringDate!=null) {
            return parseDate(stringDate);
        }

        return null;
    }

    /**
     * @return get the starting date for the exception dates
     */
    public abstract String getStartStringDate();

    /**
     * @return get the ending date for the exception dates
     */
    public abstract String getEndStringDate();

    /**
     * @return the string date format
     */
    public abstract String stringDateFormat();

    /**
     *
     * @param toBeParsed string to be parsed with exception date format
     * @return {@link Date} parsed or null if {@code toBeParsed} is null
     */
    protected Date parseDate(String toBeParsed) {

        if (toBeParsed != null) {

            return dateFormatter.parseDate(toBeParsed, stringDateFormat());
        }

        return null;
    }

    /**
     * These comparisons work at day level in GMT: only year and day of year matter. Two instants
     * on the same GMT day are equal whatever their hours.
     */
    private boolean equalDates(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal2.setTime(date2);

        return (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    /**
     * The year is checked first, so a late-December date comes before an early-January date of the
     * next year.
     */
    private boolean afterDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal2.setTime(date2);

        if (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR)) {
            return true;
        } else return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && (cal1.get(Calendar.DAY_OF_YEAR) > cal2.get(Calendar.DAY_OF_YEAR));
    }

    private boolean beforeDate(Date date1, Date date2) {

        Calendar cal1 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal2.setTime(date2);

        if (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR)) {
            return true;
        } else return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && (cal1.get(Calendar.DAY_OF_YEAR) < cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * @return the store opening hours
     */
    @Override
    abstract public StoreOpeningTimeViewData getHours();

    /**
     * Orders by start date, earliest first, when both have one.
     */
    @Override
    public int compareTo(StoreOpeningHourExceptionViewDataImpl another) {

        Date startDate = getStartDate();
        Date anotherStartDate = another.getStartDate();

        if (startDate!=null && anotherStartDate!=null && startDate.compareTo(anotherStartDate)==0) {
            return 0;
        }
        else if (startDate!=null && anotherStartDate!=null) {
            return startDate.compareTo(anotherStartDate);
        }

        return -1;
    }
}
