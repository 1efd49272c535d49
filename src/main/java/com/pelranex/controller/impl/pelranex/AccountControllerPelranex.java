/*
 * Implements AccountController for the Pelranex variant with a fixed session state.
 * getAuthenticationState and isLoggedIn both report a logged-in user without consulting any
 * service. Every other member throws a RuntimeException as soon as it is called, without returning
 * an observable or view data. The class holds no fields, so instances share no state.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.pelranex.controller.AccountController;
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

public class AccountControllerPelranex implements AccountController {

    @Override
    public SCRATCHObservable<AuthenticationState> getAuthenticationState() {
        // A new observable is built on each call, and its value is always logged_in; nothing ever
        // changes it afterwards.
        return new SCRATCHObservableImpl<AuthenticationState>(true, AuthenticationState.logged_in);
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> login(String username, String password) {
        // The exception is thrown synchronously, so a caller gets no observable to subscribe to;
        // the same holds for each throwing member below.
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> resetPassword(String emailAddress) {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProfileViewData>> refreshProfile() {
        // Profile refresh, profile reads and profile updates all throw here, so profile data
        // cannot be obtained through this controller.
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<SubscriptionsViewData>> refreshSubscriptions() {
        // Subscription refresh throws in the same way, even though the session is reported as
        // logged in.
        throw new RuntimeException("Not yet implemented");

    }

    @Override
    public ProfileViewData getProfile() {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<ProfileViewData> getProfileObservable() {
        throw new RuntimeException("Not yet implemented");
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ValidateAirMilesResult>> validateAirMilesCardNumber(@Nonnull String cardNumber, @Nonnull String phoneNumber) {
        // Neither non-null parameter is read; the call throws before any validation takes place.
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProfileViewData>> updateProfile(EditableProfileViewData profile) {
        throw new RuntimeException("Not yet implemented");
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> subscribe(@Nonnull String loyalityNumber) {
        // subscribe and unsubscribe both throw without reading the loyalty number.
        throw new RuntimeException("Not yet implemented");
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> unsubscribe(@Nonnull String loyalityNumber) {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AutoLoginUrlViewData>> generateAutoLoginUrl() {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public CreateAccountViewData createCreateAccountViewData() {
        // Even the plain view-data factories throw, so a screen cannot build an empty form object
        // from this controller.
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> createAccount(CreateAccountViewData createAccountViewData) {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> logout() {
        // logout throws, so the fixed logged-in state cannot be left through this class.
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> authorizeSocialUser(AuthorizeSocialUserQueryViewData authorizeSocialUserViewData) {
        // All four social-user operations and their four query factories below throw the same
        // exception.
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> getSocialUser(GetSocialUserQueryViewData getSocialUserViewData) {
        throw new RuntimeException("Not yet implemented");
    }


    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> authenticateSocialUser(AuthenticateSocialUserQueryViewData authenticateSocialUserViewData) {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> createSocialUser(CreateSocialUserQueryViewData createSocialUserViewData) {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public AuthorizeSocialUserQueryViewData createAuthorizeSocialUserQueryViewData() {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public GetSocialUserQueryViewData createGetSocialUserQueryViewData() {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public AuthenticateSocialUserQueryViewData createAuthenticateSocialUserQueryViewData() {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public CreateSocialUserQueryViewData createCreateSocialUserQueryViewData() {
        throw new RuntimeException("Not yet implemented");
    }

    @Override
    public boolean isLoggedIn() {
        // Constant, matching the logged_in value from getAuthenticationState.
        return true;
    }
}
