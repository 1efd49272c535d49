/*
 * Declares the user account data the UI reads and changes: whether an air miles number exists and
 * setting it, the favourite store number, the user's view data, and notification settings with one
 * toggle per category, the setters returning observable callback results.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NotificationViewData;
import com.pelranex.controller.viewdata.UserPelranexViewData;
import com.pelranex.model.NoResults;

import javax.annotation.Nonnull;

public interface UserController {

    /**
     * Unlike the notification setters, the getters return bare observables with no callback result
     * wrapper.
     */
    SCRATCHObservable<Boolean> hasAirMilesNumber();

    @Nonnull
    SCRATCHObservable<String> getFavoriteStoreNumber();

    /**
     * Returns nothing, unlike the notification setters below.
     */
    @ObjectiveCName("setAirMilesNumber:")
    void setAirMilesNumber(String airMilesNumber);

    @ObjectiveCName("notificationViewData")
    SCRATCHObservable<NotificationViewData> getNotificationViewData();

    /**
     * Each notification category has its own setter, each returning a NoResults callback result.
     */
    @ObjectiveCName("setFlyerNotificationsEnabled:")
    SCRATCHObservable<CallbackResultViewData<NoResults>> setFlyerNotificationsEnabled(boolean flyerNotificationsEnabled);


    @ObjectiveCName("setOffersNotificationsEnabled:")
    SCRATCHObservable<CallbackResultViewData<NoResults>> setOffersNotificationsEnabled(boolean offersNotificationsEnabled);


    @ObjectiveCName("setOtherNotificationsEnabled:")
    SCRATCHObservable<CallbackResultViewData<NoResults>> setOtherNotificationsEnabled(boolean otherNotificationsEnabled);

    @ObjectiveCName("userViewData")
    SCRATCHObservable<UserPelranexViewData> getUserViewData();

}
