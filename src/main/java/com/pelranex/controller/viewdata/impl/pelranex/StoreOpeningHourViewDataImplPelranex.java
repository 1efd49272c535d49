/*
 * Adapts one weekday's opening hour to the opening-hour view data type. The day name, short day
 * and today flag all come from the wrapped model's day, and the hours are a single time view built
 * from the same model.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.StoreOpeningHourViewData;
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourViewDataImpl;
import com.pelranex.model.pelranex.StoreDetailPelranex;

import java.util.ArrayList;
import java.util.List;

public class StoreOpeningHourViewDataImplPelranex extends StoreOpeningHourViewDataImpl implements StoreOpeningHourViewData {
    private StoreDetailPelranex.OpeningHour openingHour;

    public StoreOpeningHourViewDataImplPelranex(StoreDetailPelranex.OpeningHour openingHour) {
        this.openingHour = openingHour;
    }

    @Override
    public String getDay() {
        return openingHour != null ? openingHour.day() : null;
    }

    @Override
    public String getShortDay() {
        return getShortDay(getDay());
    }

    @Override
    public boolean isToday() {
        return openingHour != null? isToday(openingHour.day()) : false;
    }

    @Override
    public List<StoreOpeningTimeViewData> getHours() {
        // Returns null, not an empty list, when there is no opening hour, so callers must check
        // for null before calling size.
        if(openingHour != null) {
            List<StoreOpeningTimeViewData> hours = new ArrayList<>(1);
            hours.add(new StoreOpeningTimeViewDataImplPelranex(openingHour));
            return hours;
        }

        return null;
    }
}
