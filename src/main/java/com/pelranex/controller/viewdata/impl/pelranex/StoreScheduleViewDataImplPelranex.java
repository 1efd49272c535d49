/*
 * Builds the store schedule view from two model lists by wrapping each opening hour and each
 * opening-hour exception in its view data type. Each getter builds a new list on every call, keeps
 * the model order, and returns null when its model list is null. Exceptions are also filtered
 * through shouldBeDisplayed, so fewer views than models may come back.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.StoreOpeningHourExceptionViewData;
import com.pelranex.controller.viewdata.StoreOpeningHourViewData;
import com.pelranex.controller.viewdata.StoreScheduleViewData;
import com.pelranex.model.pelranex.StoreDetailPelranex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreScheduleViewDataImplPelranex implements StoreScheduleViewData, Serializable {
    private List<StoreDetailPelranex.OpeningHour> openingHours;
    private List<StoreDetailPelranex.OpeningHourException> openingHoursExceptions;

    public StoreScheduleViewDataImplPelranex(List<StoreDetailPelranex.OpeningHour> openingHours, List<StoreDetailPelranex.OpeningHourException> openingHoursExceptions) {
        this.openingHours = openingHours;
        this.openingHoursExceptions = openingHoursExceptions;
    }

    @Override
    public List<StoreOpeningHourViewData> getOpeningHours() {
        if (openingHours != null) {
            List<StoreOpeningHourViewData> openingHoursViewData = new ArrayList<>();
            // One view is made per entry, including null entries. A null entry yields a view whose
            // day and hours are null and whose isToday is false.
            for (StoreDetailPelranex.OpeningHour openingHour : openingHours) {
                openingHoursViewData.add(new StoreOpeningHourViewDataImplPelranex(openingHour));
            }

            return openingHoursViewData;
        }

        return null;
    }

    @Override
    public List<StoreOpeningHourExceptionViewData> getOpeningHourExceptions() {
        if (openingHoursExceptions != null) {
            List<StoreOpeningHourExceptionViewData> openingHourExceptionsViewData = new ArrayList<>();
            for (StoreDetailPelranex.OpeningHourException openingHourException : openingHoursExceptions) {
                StoreOpeningHourExceptionViewDataImplPelranex storeOpeningHourExceptionViewDataImplPelranex = new StoreOpeningHourExceptionViewDataImplPelranex(openingHourException);
                // When no exception passes this test, the method returns an empty list, not null.
                if (storeOpeningHourExceptionViewDataImplPelranex.shouldBeDisplayed()) {
                    openingHourExceptionsViewData.add(storeOpeningHourExceptionViewDataImplPelranex);
                }
            }

            return openingHourExceptionsViewData;
        }

        return null;
    }
}
