package com.pelranex.factory.impl;

import com.pelranex.factory.CalendarFactory;

import java.util.Calendar;

/**
 * The device's current date and time, in its time zone.
 */
public class CalendarFactoryImpl implements CalendarFactory {
    @Override
    public Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }
}
