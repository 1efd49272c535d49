/*
 * Decides whether the validity-dates popup should appear and records when it last did, using a
 * key-value store. mustShow compares the stored timestamp with the start of the current period,
 * which is computed with the timezone most recently pushed by the TimezoneProvider subscription
 * set up in the constructor. setAsShown and updateValidityPeriodViewData both write the current
 * time, so once the popup has been shown or the user has saved a choice, it stays hidden for the
 * rest of that period. createViewData and updateValidityPeriodViewData move the user-selected
 * period between the ValidityPeriodService and the view data.
 */
package com.pelranex.popup;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.viewdata.ValidityPeriodEditableViewData;
import com.pelranex.controller.viewdata.impl.ValidityPeriodEditableViewDataImpl;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.util.DateUtil;

import java.util.Date;

/**
 * Abstract class that handles the dates popup. It shows up once per validity period, and only
 * while the current date is inside the date selection period.
 */
public abstract class ValidityDatesPopupProvider implements PopupProvider {
    private static final String KEY_LAST_TIME_SHOWN = "popupDatesLastTimeShown";
    private static final String TAG = ValidityDatesPopupProvider.class.getName();

    private final SCRATCHDateProvider dateProvider;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final ValidityPeriodService validityPeriodService;
    /**
     * Owns the timezone subscription. The provider passes itself as the listener, so the callback
     * writes into the instance it receives instead of capturing this.
     */
    private final SCRATCHSubscriptionManager lifecycleBoundSubscriptionManager =
            new SCRATCHSubscriptionManager();

    /**
     * Overwritten by each value the timezone subscription delivers, and passed to the period-start
     * calculation in mustShow.
     */
    private String timezone;

    public ValidityDatesPopupProvider(SCRATCHDateProvider dateProvider,
                                      SCRATCHKeyValueStorage keyValueStorage,
                                      ValidityPeriodService validityPeriodService,
                                      TimezoneProvider timezoneProvider) {
        this.dateProvider = dateProvider;
        this.keyValueStorage = keyValueStorage;
        this.validityPeriodService = validityPeriodService;
        timezoneProvider.timezoneId()
                .subscribe(lifecycleBoundSubscriptionManager, this,
                        new SCRATCHConsumer2<String, ValidityDatesPopupProvider>() {
                            @Override
                            public void accept(String value, ValidityDatesPopupProvider listener) {
                                listener.timezone = value;
                            }
                        });
    }

    @Override
    public boolean mustShow() {
        Date now = dateProvider.now();
        // Outside the selection window the stored timestamp is never read, so the popup cannot
        // appear whatever was saved.
        if (!DateUtil.isDateInDateSelectionPeriod(now)) {
            return false;
        }
        // A missing key reads as 0, the epoch, which is before any period start, so the popup
        // shows on the first qualifying check. For example, a timestamp saved last period is
        // before the current start and gives true, while one saved earlier this period gives
        // false.
        Date lastTimeSeen = new Date(keyValueStorage.getLong(KEY_LAST_TIME_SHOWN, 0));
        return lastTimeSeen.before(DateUtil.getCurrentPeriodStartDate(dateProvider, timezone));
    }

    @Override
    public void setAsShown() {
        keyValueStorage.putLong(KEY_LAST_TIME_SHOWN, dateProvider.now().getTime());
    }

    /**
     * Validity dates edition finished, update and persists the information
     */
    public void updateValidityPeriodViewData(ValidityPeriodEditableViewData viewData) {
        SCRATCHLogger.d(TAG, "Setting new validity period: " + viewData);
        // Saving counts as showing, so the popup is not offered again for the current period.
        setAsShown();
        validityPeriodService.setUserSelectedPeriod(viewData.validityPeriod());
    }

    /**
     * @return a view data object for the validity dates view
     */
    public ValidityPeriodEditableViewData createViewData() {
        return new ValidityPeriodEditableViewDataImpl.Builder().validityPeriod(
                validityPeriodService.getUserSelectedPeriod()).build();
    }
}
