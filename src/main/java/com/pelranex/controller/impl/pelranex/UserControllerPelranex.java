/*
 * Keeps the current user's view data, notification flags and stored card number in step with the
 * user stream from userService. The constructor subscribes once, so each user emission is
 * republished on userObservable. getFavoriteStoreNumber and hasAirMilesNumber build further
 * streams from the same user source. Each setter uses only the first user event, changes one field
 * on that user object and then saves it. The three notification setters all go through
 * handleUserUpdateResult, which pushes fresh flags to notificationObservable only after a
 * successful save and reports success or a localized error on an observable created for that call.
 * setAirMilesNumber may query myOffersService for a web GUID before it saves.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.controller.UserController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NotificationViewData;
import com.pelranex.controller.viewdata.UserPelranexViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.NotificationViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.UserPelranexViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NoResults;
import com.pelranex.model.NoResultsImpl;
import com.pelranex.model.pelranex.MyOfferMemberInformationResponse;
import com.pelranex.service.AnalyticUserProperties;
import com.pelranex.service.MyOffersService;
import com.pelranex.util.AirMilesUtil;

import javax.annotation.Nonnull;

/**
 * Pelranex implementation of UserController. Reads the current user from UserService, exposes it as
 * view data and saves every change back through UserService.updateUser.
 */
public class UserControllerPelranex implements UserController
{
    /**
     * Log tag used by every SCRATCHLogger call in this class; it is the fully qualified class
     * name.
     */
    private static final String TAG = UserControllerPelranex.class.getName();

    private final UserService userService;
    private final MyOffersService myOffersService;
    /**
     * Shared by two paths: getNotificationViewData seeds it from the first user only while it
     * holds no result, and handleUserUpdateResult pushes fresh flags after each successful save.
     */
    private final SCRATCHObservableImpl notificationObservable;
    /**
     * Fed only by the constructor subscription; getUserViewData hands this same instance to every
     * caller.
     */
    private final SCRATCHObservableImpl<UserPelranexViewData> userObservable;
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticUserProperties analyticUserProperties;

    public UserControllerPelranex(UserService userService, MyOffersService myOffersService, LocalizedStringSource localizedStringSource, AnalyticUserProperties analyticUserProperties)
    {
        this.userService = userService;
        this.myOffersService = myOffersService;
        this.notificationObservable = new SCRATCHObservableImpl(true);
        this.userObservable = new SCRATCHObservableImpl<UserPelranexViewData>(true);
        this.localizedStringSource = localizedStringSource;
        this.analyticUserProperties = analyticUserProperties;

        // Each user event, including a null one, is wrapped in new view data. The token is
        // discarded, so this class never cancels the subscription.
        userService.user().subscribe((token, userPelranex) -> userObservable.notifyEvent(new UserPelranexViewDataImpl(userPelranex)));
    }

    @Nonnull
    @Override
    public SCRATCHObservable<String> getFavoriteStoreNumber()
    {
        // Mapped lazily on each call. hasAirMilesNumber instead subscribes at once and feeds its
        // own observable.
        return userService.user().map(UserPelranex::favoriteStoreNumber);
    }

    @Override
    public SCRATCHObservable<Boolean> hasAirMilesNumber()
    {
        // Each call creates a new observable and subscribes to the user stream straight away, so
        // repeated calls add subscriptions that this class never cancels.
        final SCRATCHObservableImpl<Boolean> hasAirMilesNumberObservable = new SCRATCHObservableImpl<Boolean>(true);

        userService.user().subscribe(new SCRATCHObservable.Callback<UserPelranex>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, UserPelranex userPelranex) {
                // False for a null user and for a null or empty number. For example, "" gives
                // false, and any non-empty string gives true whether or not it would pass
                // AirMilesUtil validation.
                hasAirMilesNumberObservable.notifyEvent(userPelranex != null && !SCRATCHStringUtils.isNullOrEmpty(userPelranex.airMilesNumber()));
            }
        });

        return hasAirMilesNumberObservable;
    }

    @Override
    public void setAirMilesNumber(final String airMilesNumber)
    {
        // Only the first user event is used, so the change applies to the user that is current
        // when the call is made. The callback reaches the controller through its userController
        // argument, not through the enclosing instance.
        userService.user().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<UserPelranex, UserControllerPelranex>(this)
        {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, UserPelranex userPelranex, UserControllerPelranex userController)
            {
                // Validation picks the branch. An accepted number goes through the lookup and save
                // in updateAirMilesNumber. Any rejected input clears both the number and the web
                // GUID and is saved at once, with no lookup.
                if (AirMilesUtil.isValidCardNumber(airMilesNumber)) {
                    analyticUserProperties.setHasAirMilesNumber(true);
                    userController.updateAirMilesNumber(airMilesNumber, userPelranex);
                } else {
                    SCRATCHLogger.v(TAG, "No valid AirMiles number");
                    SCRATCHLogger.i(TAG, "Updating user...");
                    userPelranex.setAirMilesNumber(null);
                    userPelranex.setWebGui(null);

                    // The analytics flag follows the branch: true for an accepted number, false
                    // otherwise. It is set without waiting for the save.
                    analyticUserProperties.setHasAirMilesNumber(false);

                    // Both fields are cleared before this save, so the saved user carries neither
                    // the old number nor its web GUID.
                    userController.userService.updateUser(userPelranex);
                }
            }
        });
    }

    private void updateAirMilesNumber(String airMilesNumber, final UserPelranex userPelranex)
    {
        // The number is set before the lookup. A new number drops the web GUID of the old one,
        // while the same number keeps its own. The user is saved whether or not the lookup
        // succeeds, and gains a web GUID only on success.
        SCRATCHLogger.v(TAG, "User did enter a valid AirMiles number");
        if (!airMilesNumber.equals(userPelranex.airMilesNumber())) {
            userPelranex.setWebGui(null);
        }
        userPelranex.setAirMilesNumber(airMilesNumber);

        SCRATCHLogger.i(TAG, "Fetching AirMiles member information...");
        // Only the first lookup result is taken. The callback mutates the same captured user
        // object the caller read, so the save happens only after the lookup answers.
        myOffersService.getMemberInformation(airMilesNumber).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<MyOfferMemberInformationResponse>, UserControllerPelranex>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<MyOfferMemberInformationResponse> myOfferMemberInformationResponseSCRATCHOperationResult, UserControllerPelranex userController) {
                // Enrich AirMiles number by adding the associated web GUID
                if(myOfferMemberInformationResponseSCRATCHOperationResult != null && myOfferMemberInformationResponseSCRATCHOperationResult.isSuccess() && myOfferMemberInformationResponseSCRATCHOperationResult.getSuccessValue() != null) {
                    SCRATCHLogger.v(TAG, "Updating user with WebGuid from AirMiles member");
                    // All three checks must pass. A null result, a failed result or a success with
                    // no value each skip this step and leave the web GUID as it was.
                    userPelranex.setWebGui(myOfferMemberInformationResponseSCRATCHOperationResult.getSuccessValue().webGuid());
                }

                // This also runs when the lookup fails. The number is then saved with the web GUID
                // it had before the lookup: none for a new number, its own for the same number.
                SCRATCHLogger.i(TAG, "Updating user...");
                userController.userService.updateUser(userPelranex);
            }
        });
    }

    // Public methods

    @Override
    public SCRATCHObservable<UserPelranexViewData> getUserViewData()
    {
        // Returns the shared instance rather than a new one, so every caller sees the one stream
        // fed by the constructor subscription.
        return userObservable;
    }

    @Override
    public SCRATCHObservable<NotificationViewData> getNotificationViewData()
    {
        // Seeds the observable only while it has no last result; later calls return it as it is
        // and rely on handleUserUpdateResult to keep it current. Two calls made before the first
        // user event arrives each add a one-shot subscription, so the observable can be seeded
        // twice.
        if (notificationObservable.getLastResult() == null) {
            userService.user().first().subscribe(new SCRATCHObservable.Callback<UserPelranex>()
            {
                @Override
                public void onEvent(SCRATCHObservable.Token token, UserPelranex userPelranex) {
                    // This calls the private overload that takes a UserPelranex, chosen by
                    // argument type, not this public method.
                    notificationObservable.notifyEvent(getNotificationViewData(userPelranex));
                }
            });
        }

        return notificationObservable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setFlyerNotificationsEnabled(final boolean flyerNotificationsEnabled)
    {
        // Each call gets its own result observable, so separate setter calls report their outcomes
        // separately.
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl(true);

        userService.user().first().subscribe(new SCRATCHObservable.Callback<UserPelranex>()
        {
            @Override
            public void onEvent(SCRATCHObservable.Token token, UserPelranex userPelranex)
            {
                // Only this flag changes. The other two flags are saved with the values the user
                // object already holds.
                userPelranex.setFlyerNotificationsEnabled(flyerNotificationsEnabled);

                // The error text is looked up now, before the save, and captured so that
                // handleUserUpdateResult can emit it if the save fails.
                handleUserUpdateResult(observable, userPelranex, localizedStringSource.get(LocalizedString.SETTINGS_CALLBACK_ERROR_FLYER));
            }
        });

        return observable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setOffersNotificationsEnabled(final boolean offersNotificationsEnabled)
    {
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl(true);

        userService.user().first().subscribe(new SCRATCHObservable.Callback<UserPelranex>()
        {
            @Override
            public void onEvent(SCRATCHObservable.Token token, UserPelranex userPelranex)
            {
                // Same flow as setFlyerNotificationsEnabled, with the offers flag and its own
                // error text.
                userPelranex.setOfferNotificationsEnabled(offersNotificationsEnabled);

                handleUserUpdateResult(observable, userPelranex, localizedStringSource.get(LocalizedString.SETTINGS_CALLBACK_ERROR_OFFERS));
            }
        });

        return observable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setOtherNotificationsEnabled(final boolean otherNotificationsEnabled)
    {
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl(true);

        userService.user().first().subscribe(new SCRATCHObservable.Callback<UserPelranex>()
        {
            @Override
            public void onEvent(SCRATCHObservable.Token token, UserPelranex userPelranex)
            {
                // Same flow again, with the other-notifications flag and its own error text.
                userPelranex.setOtherNotificationsEnabled(otherNotificationsEnabled);

                handleUserUpdateResult(observable, userPelranex, localizedStringSource.get(LocalizedString.SETTINGS_CALLBACK_ERROR_OTHER));
            }
        });

        return observable;
    }

    // Private methods

    private void handleUserUpdateResult(final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> updateObservable, final UserPelranex userPelranex, final String errorMessage)
    {
        // Only the first save result is handled. On success, notificationObservable gets flags
        // read from the saved user object before the caller's observable gets the NoResults
        // success. On failure, only the error message is emitted, and notificationObservable keeps
        // its earlier value even though the in-memory user was already changed.
        userService.updateUser(userPelranex).first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Void>>()
        {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> result)
            {
                if (result.isSuccess()) {
                    notificationObservable.notifyEvent(getNotificationViewData(userPelranex));
                    updateObservable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl()));
                } else {
                    updateObservable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(errorMessage));
                }
            }
        });
    }

    private NotificationViewData getNotificationViewData(UserPelranex userPelranex)
    {
        // Arguments go in the order flyer, offer, other, and are read from the user object as it
        // is at this moment.
        return new NotificationViewDataImpl(userPelranex.flyerNotificationsEnabled(), userPelranex.offerNotificationsEnabled(), userPelranex.otherNotificationsEnabled());
    }
}
