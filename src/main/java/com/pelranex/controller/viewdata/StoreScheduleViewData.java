/*
 * Groups a store's schedule for display: the regular per-day opening hours and a separate list of
 * dated exceptions to them.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

public interface StoreScheduleViewData {

    @ObjectiveCName(value = "openingHours")
    List<StoreOpeningHourViewData> getOpeningHours();

    @ObjectiveCName(value = "openingHourExceptions")
    List<StoreOpeningHourExceptionViewData> getOpeningHourExceptions();

}
