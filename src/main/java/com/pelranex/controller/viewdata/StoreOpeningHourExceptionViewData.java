/*
 * Read-only view of one dated exception to the opening hours: its date string, its hours and a
 * today flag.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface StoreOpeningHourExceptionViewData {

    @ObjectiveCName(value = "date")
    String getDate();

    @ObjectiveCName(value = "hours")
    StoreOpeningTimeViewData getHours();

    boolean isToday();

}
