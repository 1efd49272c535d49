/*
 * Declares the account operations the UI layer calls: sign-up, email and social login, logout,
 * profile and subscription management, password reset and Air Miles card checks. Request objects
 * come from the create*ViewData factories, are filled in by the caller, and are passed back into
 * the matching operation. Asynchronous operations return an SCRATCHObservable of
 * CallbackResultViewData wrapping the typed result. The ObjectiveCName annotations fix the
 * selector names that Objective-C callers see.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.AuthenticateSocialUserQueryViewData;
import com.pelranex.controller.viewdata.AuthorizeSocialUserQueryViewData;
import com.pelranex.controller.viewdata.AutoLoginUrlViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CreateAccountViewData;
import com.pelranex.controller.viewdata.CreateSocialUserQueryViewData;
import com.pelranex.controller.viewdata.EditableProfileViewData;
import com.pelranex.controller.viewdata.GetSocialUserQueryViewData;
import com.pelranex.controller.viewdata.LoginViewData;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.controller.viewdata.SubscriptionsViewData;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.NoResults;
import com.pelranex.model.airmiles.ValidateAirMilesResult;

import javax.annotation.Nonnull;

public interface AccountController {

    /**
     * Gives the empty form object that createAccount takes.
     */
    CreateAccountViewData createCreateAccountViewData();
    /**
     * Each of these four factories pairs with one operation: getSocialUser, createSocialUser,
     * authenticateSocialUser and authorizeSocialUser.
     */
    GetSocialUserQueryViewData createGetSocialUserQueryViewData();
    CreateSocialUserQueryViewData createCreateSocialUserQueryViewData();
    AuthenticateSocialUserQueryViewData createAuthenticateSocialUserQueryViewData();
    AuthorizeSocialUserQueryViewData createAuthorizeSocialUserQueryViewData();

    /**
     * Renames the getter to a property-style selector for Objective-C callers.
     */
    @ObjectiveCName("authenticationState")
    SCRATCHObservable<AuthenticationState> getAuthenticationState();

    /**
     * Offers the profile two ways: an observable that emits as it changes, and a direct read of
     * the current value.
     */
    SCRATCHObservable<ProfileViewData> getProfileObservable();
    ProfileViewData getProfile();
    /**
     * Reports the refreshed profile, or the failure, through the wrapped callback result.
     */
    SCRATCHObservable<CallbackResultViewData<ProfileViewData>> refreshProfile();
    SCRATCHObservable<CallbackResultViewData<AutoLoginUrlViewData>> generateAutoLoginUrl();
    SCRATCHObservable<CallbackResultViewData<LoginViewData>> createAccount(CreateAccountViewData viewData);
    /**
     * A synchronous check, unlike getAuthenticationState, which must be observed.
     */
    boolean isLoggedIn();
    SCRATCHObservable<CallbackResultViewData<Boolean>> logout();
    SCRATCHObservable<CallbackResultViewData<SubscriptionsViewData>> refreshSubscriptions();
    /**
     * Subscribe and unsubscribe each take a newsletter subscription key, must not get null, never
     * return null, and carry NoResults because only success or failure matters.
     */
    @ObjectiveCName("subscribe:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> subscribe(@Nonnull String newsLetterSubscriptionKey);
    @ObjectiveCName("unsubscribe:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> unsubscribe(@Nonnull String newsLetterSubscriptionKey);
    /**
     * Takes the editable form of the profile and emits the profile as it stands after the update.
     */
    @ObjectiveCName("updateProfile:")
    SCRATCHObservable<CallbackResultViewData<ProfileViewData>> updateProfile(EditableProfileViewData editableProfile);

    @ObjectiveCName("resetPassword:")
    SCRATCHObservable<CallbackResultViewData<Boolean>> resetPassword(String email);
    /**
     * Each social-user operation takes the request object built by its matching create*ViewData
     * factory.
     */
    @ObjectiveCName("createSocialUser:")
    SCRATCHObservable<CallbackResultViewData<LoginViewData>> createSocialUser(CreateSocialUserQueryViewData createSocialUserQueryViewData);
    @ObjectiveCName("authenticateSocialUser:")
    SCRATCHObservable<CallbackResultViewData<LoginViewData>> authenticateSocialUser(AuthenticateSocialUserQueryViewData authenticateSocialUserQueryViewData);
    @ObjectiveCName("authorizeSocialUser:")
    SCRATCHObservable<CallbackResultViewData<LoginViewData>> authorizeSocialUser(AuthorizeSocialUserQueryViewData authorizeSocialUserQueryViewData);
    @ObjectiveCName("socialUser:")
    SCRATCHObservable<CallbackResultViewData<Boolean>> getSocialUser(GetSocialUserQueryViewData getSocialUserQueryViewData);
    /**
     * Every login path, including createAccount, resolves to LoginViewData.
     */
    @ObjectiveCName("loginWithUsername:password:")
    SCRATCHObservable<CallbackResultViewData<LoginViewData>> login(String email, String password);
    /**
     * Both card number and post code must be non-null; the result arrives as
     * ValidateAirMilesResult inside the callback wrapper.
     */
    @ObjectiveCName("validateAirMilesCardNumber:email:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ValidateAirMilesResult>> validateAirMilesCardNumber(@Nonnull String cardNumber, @Nonnull String postCode);
}
