/*
 * Builds the list of notification segments from four live sources: the current CarmaUser, the
 * authentication state, the profile and the stamps notification settings. The constructor joins
 * them with a combine-latest and keeps one typed handle per source, which reads that source's slot
 * out of the combined array. getNotificationSegments maps each combined emission through a
 * weak-parent function into a fresh list of six segments in a fixed order: orders, flyers,
 * recipes, offers, store and stamps. A segment either has no error or carries an error message and
 * an action, such as opening login or the profile.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.context.iga.Profile;
import com.pelranex.controller.NotificationSegmentProvider;
import com.pelranex.controller.viewdata.NotificationSegmentAction;
import com.pelranex.controller.viewdata.NotificationSegmentType;
import com.pelranex.controller.viewdata.NotificationSegmentViewData;
import com.pelranex.controller.viewdata.impl.NotificationSegmentViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.CarmaUser;
import com.pelranex.service.StampsNotificationService;
import com.pelranex.service.impl.iga.StampsNotificationSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class NotificationSegmentProviderIGA implements NotificationSegmentProvider {

    private final LocalizedStringSource localizedStringSource;

    /**
     * Handles into the combined array. Each handle reads its own source's value, so the order of
     * the addObservable calls does not need to match the order of the buildSegments arguments.
     */
    private final SCRATCHObservableCombineLatest.TypedValue<CarmaUser> carmaUserTypedValue;
    private final SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue;
    private final SCRATCHObservableCombineLatest.TypedValue<Profile> profileTypedValue;
    private final SCRATCHObservableCombineLatest.TypedValue<StampsNotificationSettings> stampsNotificationSettingsTypedValue;
    private final SCRATCHObservableCombineLatest notificationSegmentsObservable;


    NotificationSegmentProviderIGA(AuthenticationServiceIGA authenticationServiceIGA,
                                   ApplicationContext applicationContext,
                                   LocalizedStringSource localizedStringSource,
                                   StampsNotificationService stampsNotificationService) {
        this.localizedStringSource = localizedStringSource;

        SCRATCHObservableCombineLatest.Builder combineBuilder = new SCRATCHObservableCombineLatest.Builder();

        // Only the user source is filtered with distinctUntilChanged, so a repeated equal user
        // causes no new emission from that source. The other three sources pass every emission
        // through.
        carmaUserTypedValue = combineBuilder.addObservable(applicationContext.getCarmaUserObservable().distinctUntilChanged());
        authenticationStateTypedValue = combineBuilder.addObservable(authenticationServiceIGA.getAuthenticationStateObservable());
        profileTypedValue = combineBuilder.addObservable(applicationContext.getProfileObservable());
        stampsNotificationSettingsTypedValue = combineBuilder.addObservable(stampsNotificationService.notificationSettings());

        notificationSegmentsObservable = combineBuilder.build();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<NotificationSegmentViewData>> getNotificationSegments() {
        // Each call creates a new mapping function and a new mapped observable over the same
        // shared combine-latest.
        return notificationSegmentsObservable.map(new MapCombineToSegmentsFunction(this));
    }

    /**
     * The carma user may be null; then hasUser and all four activation flags stay false, so flyers
     * and recipes are built with false and false. The card number and the postal code count as
     * present only when non-null and non-empty. For example, an empty postal code gives
     * hasValidPostalCode false, which makes the store segment carry an error.
     */
    private List<NotificationSegmentViewData> buildSegments(AuthenticationState authenticationState, Profile profile, @Nullable CarmaUser carmaUser, StampsNotificationSettings stampsNotificationSettings) {
        boolean isLoggedIn = authenticationState == AuthenticationState.logged_in;
        List<NotificationSegmentViewData> notificationSegmentViewDatas = new ArrayList<>();

        // The orders segment depends only on login state and the profile, not on the user.
        notificationSegmentViewDatas.add(buildOrderSegment(authenticationState, profile));

        boolean hasUser = carmaUser != null;
        boolean hasAirMilesNumber = profile.getAirMilesCardNumber() != null && profile.getAirMilesCardNumber().length() > 0;
        boolean hasValidPostalCode = profile.getPostalCode() != null && profile.getPostalCode().length() > 0;

        boolean flyersActivated = false;
        boolean recipesActivated = false;
        boolean offersActivated = false;
        boolean storeActivated = false;

        if (carmaUser != null) {
            flyersActivated = carmaUser.isNotificationSegmentViewDataActivated(NotificationSegmentType.Flyers);
            recipesActivated = carmaUser.isNotificationSegmentViewDataActivated(NotificationSegmentType.Recipes);
            offersActivated = carmaUser.isNotificationSegmentViewDataActivated(NotificationSegmentType.Offers);
            storeActivated = carmaUser.isNotificationSegmentViewDataActivated(NotificationSegmentType.Store);
        }

        notificationSegmentViewDatas.add(flyersNotificationSegmentViewData(flyersActivated, hasUser));
        notificationSegmentViewDatas.add(recipesNotificationSegmentViewData(recipesActivated, hasUser));
        notificationSegmentViewDatas.add(offersNotificationSegmentViewData(isLoggedIn, hasAirMilesNumber, offersActivated, hasUser));
        notificationSegmentViewDatas.add(storeNotificationSegmentViewData(isLoggedIn, hasValidPostalCode, storeActivated, hasUser));
        // The stamps segment uses only the stamps settings and ignores login, profile and user.
        notificationSegmentViewDatas.add(stampsNotificationSegmentViewData(stampsNotificationSettings.isActive(), stampsNotificationSettings.isModificationEnabled()));

        return notificationSegmentViewDatas;
    }


    /**
     * When logged in, the segment is built with true and the profile's notification flag. Any
     * other state, not only logged out, gives the not-logged-in message with an OpenLogin action
     * and both flags false.
     */
    private NotificationSegmentViewData buildOrderSegment(AuthenticationState authenticationState, Profile profile) {
        boolean isLoggedIn = authenticationState == AuthenticationState.logged_in;
        if(isLoggedIn) {
            return new NotificationSegmentViewDataImpl(NotificationSegmentType.Orders, true, profile.isNotificationsEnabled(), localizedStringSource);
        } else {
            String loginError = localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_ERROR_NOT_LOGGED_IN);
            return new NotificationSegmentViewDataImpl(NotificationSegmentType.Orders, loginError, NotificationSegmentAction.OpenLogin, false, false, localizedStringSource);
        }
    }

    private NotificationSegmentViewData flyersNotificationSegmentViewData(boolean activated, boolean hasUser) {
        return new NotificationSegmentViewDataImpl(NotificationSegmentType.Flyers, hasUser, activated, localizedStringSource);
    }

    private NotificationSegmentViewData recipesNotificationSegmentViewData(boolean activated, boolean hasUser) {
        return new NotificationSegmentViewDataImpl(NotificationSegmentType.Recipes, hasUser, activated, localizedStringSource);
    }

    /**
     * A present card number gives a null message and action None, regardless of login. A missing
     * number while logged in gives the missing-number message and OpenProfile; a missing number
     * while not logged in gives the not-logged-in message and OpenLogin. hasUser and activated are
     * passed through unchanged in every case.
     */
    private NotificationSegmentViewData offersNotificationSegmentViewData(boolean isLoggedIn, boolean hasAirMilesNumber, boolean activated, boolean hasUser) {
        String errorMessage = null;
        NotificationSegmentAction errorAction = NotificationSegmentAction.None;
        if (!hasAirMilesNumber) {
            if (isLoggedIn) {
                errorMessage = localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_AIRMILES_MISSING);
                errorAction = NotificationSegmentAction.OpenProfile;
            } else {
                errorMessage = localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_ERROR_NOT_LOGGED_IN);
                errorAction = NotificationSegmentAction.OpenLogin;
            }
        }
        return new NotificationSegmentViewDataImpl(NotificationSegmentType.Offers, errorMessage, errorAction, hasUser, activated, localizedStringSource);
    }

    /**
     * Follows the same rule as the offers segment, but driven by the postal code instead of the
     * card number and using the postal-code-missing message.
     */
    private NotificationSegmentViewData storeNotificationSegmentViewData(boolean isLoggedIn, boolean hasValidPostalCode, boolean activated, boolean hasUser) {
        String errorMessage = null;
        NotificationSegmentAction errorAction = NotificationSegmentAction.None;
        if (!hasValidPostalCode) {
            if (isLoggedIn) {
                errorMessage = localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_POSTAL_CODE_MISSING);
                errorAction = NotificationSegmentAction.OpenProfile;
            } else {
                errorMessage = localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_ERROR_NOT_LOGGED_IN);
                errorAction = NotificationSegmentAction.OpenLogin;
            }
        }
        return new NotificationSegmentViewDataImpl(NotificationSegmentType.Store, errorMessage, errorAction, hasUser, activated, localizedStringSource);
    }

    /**
     * When modification is disabled, the active flag is ignored; the segment then carries the
     * not-opted-in message with an OpenStampsPWA action and both flags false.
     */
    private NotificationSegmentViewData stampsNotificationSegmentViewData(boolean stampsActive, boolean stampsModificationEnabled) {
        if(stampsModificationEnabled) {
            return new NotificationSegmentViewDataImpl(NotificationSegmentType.Stamps, true, stampsActive, localizedStringSource);
        } else {
            String errorMessage = localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_ERROR_NOT_OPTED_IN_STAMPS);
            return new NotificationSegmentViewDataImpl(NotificationSegmentType.Stamps, errorMessage, NotificationSegmentAction.OpenStampsPWA, false, false, localizedStringSource);
        }
    }

    /**
     * A static nested class, so it has no implicit outer reference and reaches the provider only
     * through the parent passed to the weak-parent base class.
     */
    private static class MapCombineToSegmentsFunction extends SCRATCHFunctionWithWeakParent<Object[], List<NotificationSegmentViewData>, NotificationSegmentProviderIGA> {

        MapCombineToSegmentsFunction(NotificationSegmentProviderIGA parent) {
            super(parent);
        }

        @Override
        protected List<NotificationSegmentViewData> apply(Object[] value, @Nonnull NotificationSegmentProviderIGA parent) {
            return parent.buildSegments(parent.authenticationStateTypedValue.getFromArray(value),
                    parent.profileTypedValue.getFromArray(value),
                    parent.carmaUserTypedValue.getFromArray(value),
                    parent.stampsNotificationSettingsTypedValue.getFromArray(value));
        }

        /**
         * Collections.emptyList returns an immutable list, so no caller may add to this default
         * result.
         */
        @Override
        protected List<NotificationSegmentViewData> defaultValue() {
            return Collections.emptyList();
        }

    }
}
