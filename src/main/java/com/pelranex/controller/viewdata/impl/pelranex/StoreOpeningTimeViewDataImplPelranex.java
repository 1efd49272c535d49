/*
 * Turns an opening time and a closing time given as integers into a display range, or into the
 * localized open-all-day or closed text. Both constructors format the range immediately, so
 * dateFormatter must already be set when the constructor body runs. localizedStringSource is read
 * only later, in getTimeRange. A null model leaves openingTime null.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.pelranex.StoreDetailPelranex;
import com.pelranex.service.DateFormatter;

import java.util.Date;

public class StoreOpeningTimeViewDataImplPelranex extends InjectableViewData implements StoreOpeningTimeViewData {
    LocalizedStringSource localizedStringSource;
    DateFormatter dateFormatter;

    private boolean openedAllDay;
    private String openingTime;

    public StoreOpeningTimeViewDataImplPelranex(StoreDetailPelranex.OpeningHour openingHour) {
        this.openingTime = openingHour != null ? getOpeningHourStringFrom(openingHour.beginingTime(), openingHour.endingTime()) : null;
        this.openedAllDay = openingHour != null ? openingHour.is24Hours() : false;
    }

    public StoreOpeningTimeViewDataImplPelranex(StoreDetailPelranex.OpeningHourException openingHourException, boolean is24Hours) {
        this.openingTime = openingHourException != null ? getOpeningHourStringFrom(openingHourException.beginingTime(), openingHourException.endingTime()) : null;
        this.openedAllDay = is24Hours;
    }

    @Override
    public boolean isOpenedAllDay() {
        return openedAllDay;
    }

    @Override
    public boolean isClosed() {
        // Closed means no range could be built and the all-day flag is off. A formatted range with
        // the flag on is not closed.
        return this.openingTime == null && !this.openedAllDay;
    }

    @Override
    public String getTimeRange() {
        // A formatted range takes priority over the all-day text, so a 0 to 2400 day whose times
        // format successfully shows its range instead of the 24-hour label.
        if(openingTime != null) {
            return openingTime;
        } else if(openedAllDay) {
            return localizedStringSource.get(LocalizedString.STORE_DETAIL_OPEN_24HRS);
        } else {
            return localizedStringSource.get(LocalizedString.STORE_DETAIL_SCHEDULE_CLOSED);
        }
    }

    // Times come as integers like 830 or 1730; fewer than four digits means a single-digit hour
    private String getOpeningHourStringFrom(int openingTime, int endingTime) {
        // The two tests agree for every int: 830 takes Hmm and 1730 takes HHmm, so the digits are
        // read as an hour followed by minutes.
        String openingTimeFormat = (openingTime <= 999 ? "Hmm" : "HHmm");
        String endingTimeFormat = (endingTime > 999 ? "HHmm" : "Hmm");

        Date openingTimeDate = dateFormatter.parseTime("" + openingTime, openingTimeFormat);
        Date endingTimeDate = dateFormatter.parseTime("" + endingTime, endingTimeFormat);

        if (openingTimeDate != null && endingTimeDate != null) {
            // hh:mm a is the 12-hour pattern with an AM/PM marker, and the two times are joined
            // with a dash.
            String formattedOpeningTime = dateFormatter.formatDate(openingTimeDate, "hh:mm a");
            String formattedEndingTime = dateFormatter.formatDate(endingTimeDate, "hh:mm a");

            if (formattedOpeningTime != null && formattedEndingTime != null) {
                return formattedOpeningTime + " - " + formattedEndingTime;
            }
        }

        // Returns null when either time fails to parse or format, and getTimeRange then treats the
        // value as having no range.
        return null;
    }
}
