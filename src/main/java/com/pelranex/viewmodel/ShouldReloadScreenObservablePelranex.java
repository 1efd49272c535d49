/*
 * Extends AbstractShouldReloadScreenObservable so that a screen is also invalidated when the
 * favourite store number or the Air Miles link state changes. After the base connect(), the two
 * user-controller observables are combined and fed to a static consumer. The consumer compares
 * each latest value with a copy cached on this instance. Each changed value updates its cache and
 * calls invalidateData(), so a single emission can invalidate twice.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.UserController;

import javax.annotation.Nullable;

/**
 * Should reload a screen when a favourite store is selected or the user links his Air Miles number
 */
@FieldsAndParametersAreNonnullByDefault
public class ShouldReloadScreenObservablePelranex extends AbstractShouldReloadScreenObservable {

    /**
     * Store number cached after passing through defaultString; it is null before the first
     * emission.
     */
    @Nullable
    private String storeNumber;
    /**
     * Link state cached from the last emission; it is null before the first one.
     */
    @Nullable
    private Boolean hasAirMilesNumber;

    private final UserController userController;

    /**
     * Package-private, unlike the Overture variant's public constructor, so instances are created
     * from within this package.
     */
    ShouldReloadScreenObservablePelranex(ApplicationContext applicationContext,
          SCRATCHConnectivityService connectivityService,
          SCRATCHAlarmClock alarmClock,
          UserController userController) {

        super(applicationContext, connectivityService, alarmClock);

        this.userController = userController;
    }

    @Override
    protected void connect(SCRATCHSubscriptionManager subscriptionManager) {
        super.connect(subscriptionManager);

        SCRATCHObservable<String> favoriteStoreNumberObservable = userController.getFavoriteStoreNumber();
        SCRATCHObservable<Boolean> hasAirMilesNumberObservable = userController.hasAirMilesNumber();

        // Values arrive once both sources have emitted, then on every later emission of either;
        // the observables also serve as keys into LatestValues.
        SCRATCHObservableCombineLatest.builder()
            .append(favoriteStoreNumberObservable)
            .append(hasAirMilesNumberObservable)
            .buildEx()
            .subscribe(subscriptionManager,
                this,
                new FavoriteStoreAndHasAirMilesNumberConsumer(favoriteStoreNumberObservable, hasAirMilesNumberObservable));
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class FavoriteStoreAndHasAirMilesNumberConsumer implements SCRATCHConsumer2<SCRATCHObservableCombineLatest.LatestValues, ShouldReloadScreenObservablePelranex> {

        private final SCRATCHObservable<String> favoriteStoreNumberObservable;
        private final SCRATCHObservable<Boolean> hasAirMilesNumberObservable;

        FavoriteStoreAndHasAirMilesNumberConsumer(SCRATCHObservable<String> favoriteStoreNumberObservable, SCRATCHObservable<Boolean> hasAirMilesNumberObservable) {
            this.favoriteStoreNumberObservable = favoriteStoreNumberObservable;
            this.hasAirMilesNumberObservable = hasAirMilesNumberObservable;
        }

        @Override
        public void accept(SCRATCHObservableCombineLatest.LatestValues latestValues, ShouldReloadScreenObservablePelranex ShouldReloadScreenObservablePelranex) {
            // Unlike the Overture variant, this comparison is case-sensitive, so a store number of
            // a12 after A12 triggers a reload.
            String storeNumber = SCRATCHStringUtils.defaultString(latestValues.from(favoriteStoreNumberObservable));
            if (ShouldReloadScreenObservablePelranex.storeNumber == null || !ShouldReloadScreenObservablePelranex.storeNumber.equals(storeNumber)) {
                ShouldReloadScreenObservablePelranex.storeNumber = storeNumber;
                ShouldReloadScreenObservablePelranex.invalidateData();
            }

            Boolean hasAirMilesNumber = latestValues.from(hasAirMilesNumberObservable);
            // Compared with equals, so a new Boolean with the same value does not reload, while a
            // first emission finds the cache null and always reloads.
            if (ShouldReloadScreenObservablePelranex.hasAirMilesNumber == null || !ShouldReloadScreenObservablePelranex.hasAirMilesNumber.equals(hasAirMilesNumber)) {
                ShouldReloadScreenObservablePelranex.hasAirMilesNumber = hasAirMilesNumber;
                ShouldReloadScreenObservablePelranex.invalidateData();
            }
        }
    }
}
