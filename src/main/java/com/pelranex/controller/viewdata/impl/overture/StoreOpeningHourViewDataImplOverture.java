/*
 * Adapts one weekday entry of a schedule to StoreOpeningHourViewData. The base class turns the
 * record's day value into display names and the today check. getHours maps the entry to one or
 * more opening-time views and passes isService down, so each slot without hours gets the right
 * label.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.StoreOpeningHourViewData;
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourViewDataImpl;
import com.pelranex.model.overture.StoreDetailOverture;

import java.util.ArrayList;
import java.util.List;

public class StoreOpeningHourViewDataImplOverture extends StoreOpeningHourViewDataImpl implements StoreOpeningHourViewData {
    private StoreDetailOverture.OpeningHour openingHour;
    private boolean isService;

    public StoreOpeningHourViewDataImplOverture(StoreDetailOverture.OpeningHour openingHour, boolean isService) {
        this.openingHour = openingHour;
        this.isService = isService;
    }

    @Override
    public String getDay() {
        if (openingHour != null) {
            return getDay(openingHour.day());
        }
        return null;
    }

    @Override
    public String getShortDay() {
        // This is derived from getDay, so when there is no opening hour the base class's
        // getShortDay receives null.
        return getShortDay(getDay());
    }

    @Override
    public boolean isToday() {
        // A missing entry or a missing day gives false without calling the base class.
        if (openingHour != null && openingHour.day() != null) {
            return isToday(openingHour.day());
        }
        return false;
    }

    @Override
    public List<StoreOpeningTimeViewData> getHours() {
        if (openingHour != null) {
            List<StoreOpeningTimeViewData> storeOpeningTimeViewDataList = new ArrayList<>();
            // Order of precedence: open all day gives a single all-day slot; otherwise a closed
            // day gives a single slot with no time; otherwise each opening time becomes its own
            // slot. If the day is neither open all day nor closed and has null times, the list
            // stays empty.
            if (openingHour.isOpenedAllDay()) {
                storeOpeningTimeViewDataList.add(new StoreOpeningTimeViewDataImplOverture(null, true, isService));
            } else if (openingHour.openingTimes() != null || openingHour.isClosed()) {
                if (!openingHour.isClosed()) {
                    for (StoreDetailOverture.OpeningTime openingTime : openingHour.openingTimes()) {
                        storeOpeningTimeViewDataList.add(new StoreOpeningTimeViewDataImplOverture(openingTime, false, isService));
                    }
                } else {
                    storeOpeningTimeViewDataList.add(new StoreOpeningTimeViewDataImplOverture(null, false, isService));
                }
            }
            return storeOpeningTimeViewDataList;
        }
        // Returns null, not an empty list, when there is no opening hour.
        return null;
    }
}
