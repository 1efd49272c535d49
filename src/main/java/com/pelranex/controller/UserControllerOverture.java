/*
 * Implements UserController with fixed answers instead of stored user data: the favourite store
 * number and the air miles check come from constant observables, and setAirMilesNumber ignores its
 * argument. Instances come from UserControllerOverture_ItchProvider.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NotificationViewData;
import com.pelranex.controller.viewdata.UserPelranexViewData;
import com.pelranex.model.NoResults;

import javax.annotation.Nonnull;

/**
 * Package-private; the public provider in this package creates it.
 */
class UserControllerOverture implements UserController {


    @Nonnull
    @Override
    public SCRATCHObservable<String> getFavoriteStoreNumber() {
        // Wraps a constant, so every subscriber sees the same value regardless of the user.
        return SCRATCHObservables.just("");
    }

    @Override
    public SCRATCHObservable<Boolean> hasAirMilesNumber() {
        // Always reports no air miles number, since setAirMilesNumber stores nothing that could
        // change it.
        return SCRATCHObservables.just(false);
    }

    @Override
    public SCRATCHObservable<NotificationViewData> getNotificationViewData() {
        return null;
    }

    @Override
    public void setAirMilesNumber(String airMilesNumber) {

    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setFlyerNotificationsEnabled(boolean flyerNotificationsEnabled) {
        return null;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setOffersNotificationsEnabled(boolean offersNotificationsEnabled) {
        return null;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setOtherNotificationsEnabled(boolean otherNotificationsEnabled) {
        return null;
    }

    @Override
    public SCRATCHObservable<UserPelranexViewData> getUserViewData() {
        return null;
    }
}
