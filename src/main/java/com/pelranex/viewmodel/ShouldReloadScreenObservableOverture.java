/*
 * Extends AbstractShouldReloadScreenObservable so that a screen is also invalidated when the
 * favourite store's number or the validity period changes. connect() first runs the base
 * connection. It then combines the latest favourite store and validity period into one
 * subscription under the same subscription manager. On each combined emission, the consumer
 * compares both values with the last ones cached on this instance and calls invalidateData() once
 * for each value that changed.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Should reload a screen when the favourite store or the validity period changes
 */
@FieldsAndParametersAreNonnullByDefault
public class ShouldReloadScreenObservableOverture extends AbstractShouldReloadScreenObservable {

    /**
     * Last favourite store number seen; it is null until the first combined emission, so that
     * emission always invalidates.
     */
    @Nullable
    private String storeNumber;
    @Nullable
    private ValidityPeriod validityPeriod;

    private final ApplicationContext applicationContext;
    private final ValidityPeriodService validityPeriodService;

    public ShouldReloadScreenObservableOverture(ApplicationContext applicationContext, SCRATCHConnectivityService connectivityService,
                                                 SCRATCHAlarmClock alarmClock, ValidityPeriodService validityPeriodService) {
        super(applicationContext, connectivityService, alarmClock);
        this.applicationContext = applicationContext;
        this.validityPeriodService = validityPeriodService;
    }

    @Override
    protected void connect(SCRATCHSubscriptionManager subscriptionManager) {
        super.connect(subscriptionManager);

        SCRATCHObservable<StoreDetailOverture> favouriteStoreObservable = applicationContext.getFavouriteStore();
        SCRATCHObservable<ValidityPeriod> validityPeriodObservable = validityPeriodService.getValidityPeriodObservable();

        // With combine-latest, the consumer runs once each source has a value and again whenever
        // either source emits. The observables are also handed to the consumer, which uses them as
        // keys to read each value out of LatestValues.
        SCRATCHObservableCombineLatest.builder()
            .append(favouriteStoreObservable)
            .append(validityPeriodObservable)
            .buildEx()
            .subscribe(subscriptionManager, this, new CombineConsumer(favouriteStoreObservable, validityPeriodObservable));
    }

    /**
     * Static, and given the outer instance as its second argument, so it holds no implicit
     * reference to it; its only fields are the two lookup keys.
     */
    @ParametersAreNonnullByDefault
    private static class CombineConsumer implements SCRATCHConsumer2<SCRATCHObservableCombineLatest.LatestValues, ShouldReloadScreenObservableOverture> {

        private final SCRATCHObservable<StoreDetailOverture> favoriteStoreObservable;
        private final SCRATCHObservable<ValidityPeriod> validityPeriodObservable;

        CombineConsumer(SCRATCHObservable<StoreDetailOverture> favoriteStoreObservable, SCRATCHObservable<ValidityPeriod> validityPeriodObservable) {
            this.favoriteStoreObservable = favoriteStoreObservable;
            this.validityPeriodObservable = validityPeriodObservable;
        }

        @Override
        public void accept(SCRATCHObservableCombineLatest.LatestValues latestValues, ShouldReloadScreenObservableOverture observable) {
            final StoreDetailOverture storeDetail = latestValues.from(this.favoriteStoreObservable);

            // Compared ignoring case, so a store number of a12 after A12 does not trigger a
            // reload.
            if (observable.storeNumber == null ||
                !observable.storeNumber.equalsIgnoreCase(storeDetail.number())) {
                observable.storeNumber = storeDetail.number();
                observable.invalidateData();
            }

            final ValidityPeriod period = latestValues.from(this.validityPeriodObservable);

            // The period is compared by reference with !=. On the first emission both cached
            // values are null, so invalidateData() runs twice, once in each block.
            if (observable.validityPeriod == null || (observable.validityPeriod != period)) {
                observable.validityPeriod = period;
                observable.invalidateData();
            }
        }
    }
}
