/*
 * Serializable view of one opening-time entry: a display range string plus flags for open all day
 * and closed.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface StoreOpeningTimeViewData extends Serializable {

    @ObjectiveCName(value = "timeRange")
    String getTimeRange();

    boolean isOpenedAllDay();

    boolean isClosed();

}
