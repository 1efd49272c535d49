/*
 * Adapts one store opening-hour exception to the exception view data type. Each getter returns
 * null when the wrapped model is null, and getHours passes the exception to a
 * StoreOpeningTimeViewDataImplPelranex, which builds the time text.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourExceptionViewDataImpl;
import com.pelranex.model.pelranex.StoreDetailPelranex;

import java.io.Serializable;

public class StoreOpeningHourExceptionViewDataImplPelranex extends StoreOpeningHourExceptionViewDataImpl implements Serializable {
    private StoreDetailPelranex.OpeningHourException openingHourException;

    public StoreOpeningHourExceptionViewDataImplPelranex(StoreDetailPelranex.OpeningHourException openingHourException) {
        this.openingHourException = openingHourException;
    }

    @Override
    public String stringDateFormat() {
        return "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
    }

    @Override
    public String getStartStringDate() {
        return openingHourException != null ? openingHourException.startDate() : null;
    }

    @Override
    public String getEndStringDate() {
        return openingHourException != null ? openingHourException.endDate() : null;
    }

    @Override
    public StoreOpeningTimeViewData getHours() {
        if (openingHourException != null) {
            // A span from 0 to 2400 counts as open all day, while 0 to 2359, for example, does
            // not. This test does not look at isClosed.
            boolean openedAllDay = openingHourException.beginingTime() == 0 && openingHourException.endingTime() == 2400;
            // For a closed exception the time view gets null, so it builds no range and reports
            // closed unless the all-day flag is set.
            return new StoreOpeningTimeViewDataImplPelranex(openingHourException.isClosed() == false ? openingHourException : null, openedAllDay);
        }

        return null;
    }
}
