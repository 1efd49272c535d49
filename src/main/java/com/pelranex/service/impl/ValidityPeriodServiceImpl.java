/*
 * Tracks which price validity period, current or upcoming, the user has chosen and turns it into
 * concrete start and end dates. The choice is saved in key-value storage.
 * validateCurrentValidityPeriodAndNotify reloads it into selectedPeriod, falls back to CURRENT
 * when UPCOMING is chosen outside the date selection period, and publishes the result on
 * validityPeriodObservable. That validation runs at construction, on each move to the foreground
 * and after a changed selection. The no-argument date getters and formatters then read
 * selectedPeriod and the timezone field, which the timezone provider keeps updated.
 */
package com.pelranex.service.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.impl.PriceValidityViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.util.DateUtil;

import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class ValidityPeriodServiceImpl implements ValidityPeriodService {

    /**
     * Storage key for the user's chosen period, saved by enum name; older saved values may hold a
     * deprecated form that convertDeprecatedValidityPeriod handles.
     */
    private static final String KEY_SELECTED_PERIOD = "selectedValidityPeriod";

    private static final String TAG = ValidityPeriodServiceImpl.class.getName();

    private final SCRATCHDateProvider dateProvider;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final DateFormatter dateFormatter;
    private final LocalizedStringSource localizedStringSource;
    private final ApplicationContext applicationContext;
    private final ConfigurationService configurationService;

    /**
     * Set only by validateCurrentValidityPeriodAndNotify, which the constructor calls, and never
     * null after that because getUserSelectedPeriod always returns an enum value.
     */
    private ValidityPeriod selectedPeriod;
    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    /**
     * Receives the validated period on every validation, even when the period is the same as
     * before.
     */
    private SCRATCHObservableImpl<ValidityPeriod> validityPeriodObservable = new SCRATCHObservableImpl<>(true);

    /**
     * Replaced by each id the timezone provider emits; the date getters and formatters pass
     * whatever value it holds at call time.
     */
    private String timezone = "";

    ValidityPeriodServiceImpl(SCRATCHDateProvider dateProvider, SCRATCHKeyValueStorage keyValueStorage, SCRATCHApplicationState applicationState, DateFormatter dateFormatter, LocalizedStringSource localizedStringSource, ApplicationContext applicationContext, ConfigurationService configurationService, TimezoneProvider timezoneProvider) {
        this.dateProvider = dateProvider;
        this.keyValueStorage = keyValueStorage;
        this.dateFormatter = dateFormatter;
        this.localizedStringSource = localizedStringSource;
        this.applicationContext = applicationContext;
        this.configurationService = configurationService;

        // distinctUntilChanged drops repeated identical states, so validation runs once per
        // transition into FOREGROUND rather than on each repeated FOREGROUND event.
        applicationState.getStateChangedObservable()
                .distinctUntilChanged()
                .filter(SCRATCHFilters.<SCRATCHApplicationState.State>isEqualTo(SCRATCHApplicationState.State.FOREGROUND))
                .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHApplicationState.State, ValidityPeriodServiceImpl>(subscriptionManager, this) {
                    @Override
                    protected void onNonNullEvent(@Nonnull SCRATCHApplicationState.State event, @Nonnull ValidityPeriodServiceImpl parent) {
                        SCRATCHLogger.d(TAG, "On foreground, making sure we're in the right validity period");
                        parent.validateCurrentValidityPeriodAndNotify();
                    }
                });

        // The service is passed as the second argument and comes back as the accept parameter,
        // which is how the callback updates the timezone field.
        timezoneProvider.timezoneId().subscribe(subscriptionManager, this, new SCRATCHConsumer2<String, ValidityPeriodServiceImpl>() {
            @Override
            public void accept(String timezoneId, ValidityPeriodServiceImpl validityPeriodService) {
                validityPeriodService.timezone = timezoneId;
            }
        });

        // Runs after both subscriptions are set up, so selectedPeriod and the observable hold a
        // value as soon as construction finishes.
        validateCurrentValidityPeriodAndNotify();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Cancels both subscriptions the constructor registered.
        subscriptionManager.cancel();
    }

    @Override
    public Date getValidityPeriodStartDate() {
        return getValidityPeriodStartDate(selectedPeriod, timezone);
    }

    @Override
    public Date getValidityPeriodEndDate() {
        return getValidityPeriodEndDate(selectedPeriod, timezone);
    }

    @Override
    public String getFormattedValidityPeriodStartDateOrNow() {
        // Uses the same pattern and timezone as the end-date formatter, so both strings share one
        // layout.
        return dateFormatter.formatDate(getValidityPeriodStartDateOrNow(), "yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z", TimeZone.getTimeZone(timezone));
    }

    @Override
    public Date getValidityPeriodStartDateOrNow() {
        return DateUtil.getDateOrNow(getValidityPeriodStartDate(), dateProvider);
    }

    @Override
    public String getFormattedValidityPeriodEndDate() {
        return dateFormatter.formatDate(getValidityPeriodEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z", TimeZone.getTimeZone(timezone));
    }

    @Override
    public boolean isValidityPeriodInRange(Date startRange, Date endRange) {
        Date validityPeriodStartDate = getValidityPeriodStartDateOrNow();
        Date validityPeriodEndDate = getValidityPeriodEndDate();
        boolean isValidStartDate = validityPeriodStartDate.equals(startRange) || validityPeriodStartDate.after(startRange);
        boolean isValidEndDate = validityPeriodEndDate.equals(endRange) || validityPeriodEndDate.before(endRange);
        return isValidStartDate && isValidEndDate;
    }

    @Override
    public ValidityPeriod validityPeriodMatchingDate(Date date, String timezone) {
        // A date at or after the next period's midnight start counts as UPCOMING; anything
        // earlier, past dates included, is CURRENT. The timezone parameter is used here, not the
        // tracked field.
        Date nextPeriodStartDate = DateUtil.getNextPeriodStartDateAtMidnight(dateProvider, timezone);
        boolean isNextPeriodDate = date.equals(nextPeriodStartDate) || date.after(nextPeriodStartDate);
        return isNextPeriodDate ? ValidityPeriod.UPCOMING : ValidityPeriod.CURRENT;
    }

    @Override
    public PriceValidityViewData createPriceValidityViewData() {
        String storeName = applicationContext.getProfile().getFavoriteStoreName();

        // The null check keeps equals from being called on a missing store number. When the
        // favorite store matches the configured featured store, the localized default name is
        // shown instead of the profile's store name.
        boolean isOnlineStoreSelected =
                applicationContext.getProfile().getFavoriteStoreNumber() != null &&
                        applicationContext.getProfile().getFavoriteStoreNumber().equals(configurationService.getConfiguration().getFeaturedStore());

        String displayName = isOnlineStoreSelected ? localizedStringSource.get(LocalizedString.DEFAULT_STORE_NAME) : storeName;
        // Dates come from the validated selectedPeriod and the tracked timezone, not from the
        // stored user choice.
        return new PriceValidityViewDataImpl(getValidityPeriodStartDate(), getValidityPeriodEndDate(), displayName, timezone);
    }

    private Date getValidityPeriodStartDate(@Nonnull ValidityPeriod validityPeriod, String timezone) {
        // Every value other than UPCOMING reaches the default branch and is treated as the current
        // period.
        switch (validityPeriod) {
            case UPCOMING:
                return DateUtil.getNextPeriodStartDate(dateProvider, timezone);
            case CURRENT:
            default:
                return DateUtil.getCurrentPeriodStartDate(dateProvider, timezone);
        }
    }

    private Date getValidityPeriodEndDate(ValidityPeriod validityPeriod, String timezone) {
        // Mirrors the start-date switch, so start and end always come from the same period.
        switch (validityPeriod) {
            case UPCOMING:
                return DateUtil.getNextPeriodEndDate(dateProvider, timezone);
            case CURRENT:
            default:
                return DateUtil.getCurrentPeriodEndDate(dateProvider, timezone);
        }
    }

    @Override
    public SCRATCHObservable<ValidityPeriod> getValidityPeriodObservable() {
        return validityPeriodObservable;
    }

    @Override
    public ValidityPeriod getUserSelectedPeriod() {
        // A missing key yields CURRENT through the empty default. A stored string that valueOf
        // rejects is passed to the deprecated-form conversion.
        String savedPeriod = keyValueStorage.getString(KEY_SELECTED_PERIOD, "");
        if (SCRATCHStringUtils.isNotEmpty(savedPeriod)) {
            try {
                return ValidityPeriod.valueOf(savedPeriod);
            } catch (IllegalArgumentException ex) {
                // The saved value is not a known period name; convert it from its deprecated form.
                return convertDeprecatedValidityPeriod(savedPeriod);
            }
        } else {
            return ValidityPeriod.CURRENT;
        }
    }

    @Override
    public void setUserSelectedPeriod(ValidityPeriod validityPeriod) {
        // This compares against the stored choice, not selectedPeriod. Re-selecting UPCOMING while
        // it is stored but was forced to CURRENT writes nothing and does not notify again.
        if (getUserSelectedPeriod() != validityPeriod) {
            SCRATCHLogger.d(TAG, "Setting validity period to " + validityPeriod);
            // Stored by enum name so that valueOf in getUserSelectedPeriod can read it back.
            keyValueStorage.putString(KEY_SELECTED_PERIOD, validityPeriod.name());
            validateCurrentValidityPeriodAndNotify();
        }
    }

    private void validateCurrentValidityPeriodAndNotify() {
        selectedPeriod = getUserSelectedPeriod();

        // Only the in-memory period falls back to CURRENT; the stored choice stays UPCOMING, so it
        // applies again on the first validation inside the date selection period.
        if (selectedPeriod == ValidityPeriod.UPCOMING && !DateUtil.isDateInDateSelectionPeriod(dateProvider.now())) {
            SCRATCHLogger.d(TAG, "Not in date selection period and user selection is UPCOMING, setting as current");
            selectedPeriod = ValidityPeriod.CURRENT;
        }

        // Notified on every run, even when the period did not change.
        validityPeriodObservable.notifyEvent(selectedPeriod);
    }

    private ValidityPeriod convertDeprecatedValidityPeriod(@Nonnull String deprecatedValidityPeriod) {
        // Only the exact string "next" maps to UPCOMING; any other unrecognized value, a different
        // casing included, becomes CURRENT.
        if (deprecatedValidityPeriod.equals("next")) {
            return ValidityPeriod.UPCOMING;
        } else {
            // Default
            return ValidityPeriod.CURRENT;
        }
    }
}
