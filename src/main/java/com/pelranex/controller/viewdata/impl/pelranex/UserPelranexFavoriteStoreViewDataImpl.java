/*
 * Presents a favorite store from its detail view data as its name, its street and a one-line text
 * for today's hours. Today's entry is picked by index from the schedule's opening-hour list, which
 * must start on Monday. localizedStringSource must be injected before getStoreOpeningHour builds
 * the opening prefix.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreOpeningHourViewData;
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData;
import com.pelranex.controller.viewdata.UserPelranexFavoriteStoreViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;

import java.util.Calendar;

public class UserPelranexFavoriteStoreViewDataImpl extends InjectableViewData implements UserPelranexFavoriteStoreViewData {
    LocalizedStringSource localizedStringSource;

    private final StoreDetailViewData storeDetailViewData;

    public UserPelranexFavoriteStoreViewDataImpl(StoreDetailViewData storeDetailViewData) {
        this.storeDetailViewData = storeDetailViewData;
    }

    @Override
    public String getStoreName() {
        return storeDetailViewData.getName();
    }

    @Override
    public String getStoreAddress() {
        // The detail must have an address, because getAddress is dereferenced directly.
        return storeDetailViewData.getAddress().getStreet();
    }

    @Override
    public String getStoreOpeningHour() {
        Calendar calendar = Calendar.getInstance();
        // Opening hours start on Monday, while Calendar.DAY_OF_WEEK starts on Sunday (1)
        int position = calendar.get(Calendar.DAY_OF_WEEK) - 2;

        // Maps Calendar values to list indexes: Monday (2) gives 0, Saturday (7) gives 5, and
        // Sunday (1) gives -1, which wraps to 6. Calendar.getInstance uses the default time zone.
        if (position < 0) {
            position = 7 + position;
        }

        // If the list is shorter than today's index, the method returns null instead of failing
        // with an out-of-range error.
        if (storeDetailViewData.getStoreSchedule() != null &&
                storeDetailViewData.getStoreSchedule().getOpeningHours() != null &&
                position < storeDetailViewData.getStoreSchedule().getOpeningHours().size()) {

            StoreOpeningHourViewData storeOpeningHourViewData = storeDetailViewData.getStoreSchedule().getOpeningHours().get(position);
            // getHours must return a list here, because size is called on it directly. Only the
            // first time in the list is used.
            if (storeOpeningHourViewData.getHours().size() > 0) {
                StoreOpeningTimeViewData storeOpeningTimeViewData = storeOpeningHourViewData.getHours().get(0);

                String openingTimeString = "";
                // All-day and closed days show only their label. Real ranges are preceded by the
                // localized opening text and the short day, each followed by a space.
                if (!storeOpeningTimeViewData.isOpenedAllDay() && !storeOpeningTimeViewData.isClosed()) {
                    openingTimeString = localizedStringSource.get(LocalizedString.USER_PROFILE_STORE_OPENING) + " " + storeOpeningHourViewData.getShortDay() + " ";
                }

                openingTimeString += storeOpeningTimeViewData.getTimeRange();

                return openingTimeString;
            }
        }

        return null;
    }
}
