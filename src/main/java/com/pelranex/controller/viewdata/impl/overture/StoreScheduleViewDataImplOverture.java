/*
 * Turns a store, delivery or pick-up schedule into view data: one opening-hour view per weekday
 * entry, plus a filtered and sorted list of exception views. Each view carries the isService flag,
 * so slots without hours are labelled the same way across the schedule. Both getters return null
 * when the schedule is null and build new view objects on every call.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.controller.viewdata.StoreOpeningHourExceptionViewData;
import com.pelranex.controller.viewdata.StoreOpeningHourViewData;
import com.pelranex.controller.viewdata.StoreScheduleViewData;
import com.pelranex.model.overture.StoreDetailOverture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreScheduleViewDataImplOverture implements StoreScheduleViewData, Serializable {
    private StoreDetailOverture.StoreSchedule storeSchedule;
    private boolean isService;

    public StoreScheduleViewDataImplOverture(StoreDetailOverture.StoreSchedule storeSchedule, boolean isService) {
        this.storeSchedule = storeSchedule;
        this.isService = isService;
    }

    @Override
    public List<StoreOpeningHourViewData> getOpeningHours() {
        if (storeSchedule != null) {
            List<StoreOpeningHourViewData> storeOpeningHourViewDataList = new ArrayList<>();
            // Entries keep the record's order, with one view per entry.
            for (StoreDetailOverture.OpeningHour openingHour : storeSchedule.openingHours()) {
                storeOpeningHourViewDataList.add(new StoreOpeningHourViewDataImplOverture(openingHour, isService));
            }
            return storeOpeningHourViewDataList;
        }
        return null;
    }

    @Override
    public List<StoreOpeningHourExceptionViewData> getOpeningHourExceptions() {
        if (storeSchedule != null) {
            List<StoreOpeningHourExceptionViewDataImplOverture> storeOpeningHourExceptionViewDataList = new ArrayList<>();
            for (StoreDetailOverture.OpeningHourException storeDetailOvertureOpeningHourException : storeSchedule.openingHourExceptions()) {
                StoreOpeningHourExceptionViewDataImplOverture exceptionViewData = new StoreOpeningHourExceptionViewDataImplOverture(storeDetailOvertureOpeningHourException, isService);
                // Exceptions whose base-class shouldBeDisplayed returns false are dropped before
                // sorting.
                if (exceptionViewData.shouldBeDisplayed()) {
                    storeOpeningHourExceptionViewDataList.add(exceptionViewData);
                }
            }
            // Sorting relies on the base class's natural ordering, which is why the list is typed
            // as the concrete class. The utility then hands it back as a list of the interface
            // type that the method must return.
            Collections.sort(storeOpeningHourExceptionViewDataList);
            return SCRATCHCollectionUtils.castToSuperType(storeOpeningHourExceptionViewDataList, StoreOpeningHourExceptionViewData.class);
        }
        return null;
    }
}
