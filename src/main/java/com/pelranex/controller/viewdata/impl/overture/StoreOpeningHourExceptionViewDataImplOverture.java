/*
 * Adapts one opening-hour exception from the store detail record to the exception base class,
 * supplying the start and end date strings, the pattern used to parse them and the hours for the
 * exception period. With a null exception, every getter returns null except the fixed date format.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourExceptionViewDataImpl;
import com.pelranex.model.overture.StoreDetailOverture;

import java.io.Serializable;

public class StoreOpeningHourExceptionViewDataImplOverture extends StoreOpeningHourExceptionViewDataImpl implements Serializable {
    private StoreDetailOverture.OpeningHourException openingHourException;
    private boolean isService;

    public StoreOpeningHourExceptionViewDataImplOverture(StoreDetailOverture.OpeningHourException openingHourException, boolean isService) {
        this.openingHourException = openingHourException;
        this.isService = isService;
    }

    @Override
    public StoreOpeningTimeViewData getHours() {
        if (openingHourException != null) {
            // A closed exception passes no opening time. The time view then turns that into a
            // closed or a not-available label, depending on isService.
            return new StoreOpeningTimeViewDataImplOverture(openingHourException.isClosed() ? null: openingHourException.openingTime(), false, isService);
        }
        return null;
    }

    @Override
    public String getStartStringDate() {
        if (openingHourException != null) {
            return openingHourException.startDate();
        }
        return null;
    }

    @Override
    public String getEndStringDate() {
        if (openingHourException != null) {
            return openingHourException.endDate();
        }
        return null;
    }

    @Override
    public String stringDateFormat() {
        // Pattern for parsing the start and end date strings: seven fraction-of-second letters
        // followed by a numeric zone offset.
        return "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
    }
}
