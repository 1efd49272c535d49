/*
 * Read-only view of one weekday's opening hours: full and short day labels, a list of time ranges,
 * since a day may hold several, and a today flag.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

public interface StoreOpeningHourViewData {

    @ObjectiveCName(value = "day")
    String getDay();

    @ObjectiveCName(value = "shortDay")
    String getShortDay();

    @ObjectiveCName(value = "hours")
    List<StoreOpeningTimeViewData> getHours();

    boolean isToday();

}
