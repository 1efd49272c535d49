package com.pelranex.factory;

import java.util.Calendar;

/**
 * Gives the current date as a calendar, so that date rules can be checked at a chosen date.
 */
public interface CalendarFactory {
    Calendar getCurrentCalendar();
}
