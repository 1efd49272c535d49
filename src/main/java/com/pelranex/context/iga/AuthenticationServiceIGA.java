/*
 * Declares the asynchronous contract for signing users in and out, including social sign-in, and
 * for reading and changing their account data. Every call except the state getter, the
 * store-service setter and the cancel method returns an SCRATCHObservable rather than a plain
 * value. Sign-in and social flows wrap their results in CallbackResultViewData, while account,
 * profile, subscription and card calls use SCRATCHOperationResult.
 */
package com.pelranex.context.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.controller.viewdata.AuthenticateSocialUserQueryViewData;
import com.pelranex.controller.viewdata.AuthorizeSocialUserQueryViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CreateAccountViewData;
import com.pelranex.controller.viewdata.CreateSocialUserQueryViewData;
import com.pelranex.controller.viewdata.GetSocialUserQueryViewData;
import com.pelranex.controller.viewdata.LoginViewData;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.AutoLoginResponse;
import com.pelranex.model.Customer;
import com.pelranex.model.Subscription;
import com.pelranex.model.UpdateSubscriptionsRequestBody;
import com.pelranex.model.airmiles.ValidateAirMilesResult;
import com.pelranex.service.store.StoreService;

import java.util.List;

public interface AuthenticationServiceIGA {
    /**
     * Gives the current state at once, while getAuthenticationStateObservable offers the same
     * AuthenticationState type as a stream to observe.
     */
    AuthenticationState getAuthenticationState();

    /**
     * The store service is supplied through this setter, because an interface cannot declare
     * constructor parameters.
     */
    void setStoreService(StoreService storeService);

    /**
     * The caller chooses both flags on each call, and the result is a state stream rather than a
     * single value.
     */
    SCRATCHObservable<AuthenticationState> authenticate(boolean allowCachedProfile, boolean triggerAppEvents);

    void cancelAuthentication();

    SCRATCHObservable<AuthenticationState> getAuthenticationStateObservable();

    SCRATCHObservable<CallbackResultViewData<LoginViewData>> login(String login, String password);

    SCRATCHObservable<CallbackResultViewData<Boolean>> logout();

    SCRATCHObservable<CallbackResultViewData<LoginViewData>> authorizeSocialUser(final AuthorizeSocialUserQueryViewData query);

    SCRATCHObservable<CallbackResultViewData<LoginViewData>> authenticateSocialUser(final AuthenticateSocialUserQueryViewData query);

    SCRATCHObservable<CallbackResultViewData<LoginViewData>> createSocialUser(final CreateSocialUserQueryViewData query);

    SCRATCHObservable<CallbackResultViewData<Boolean>> resetPassword(final String email);

    SCRATCHObservable<CallbackResultViewData<Boolean>> getSocialUser(final GetSocialUserQueryViewData query);

    SCRATCHObservable<SCRATCHOperationResult<Customer>> createAccount(final CreateAccountViewData data);

    /**
     * Profile has no import, so it must be declared in this same package.
     */
    SCRATCHObservable<SCRATCHOperationResult<Profile>> fetchCustomerProfile();

    SCRATCHObservable<SCRATCHOperationResult<AutoLoginResponse>> generateAutoLoginUrl();

    SCRATCHObservable<SCRATCHOperationResult<Profile>> updateCustomerProfile(Profile profile);

    SCRATCHObservable<SCRATCHOperationResult<List<Subscription>>> fetchSubscriptions();

    /**
     * Declares no parameters, so the caller passes no subscription data to this update.
     */
    SCRATCHObservable<SCRATCHOperationResult<UpdateSubscriptionsRequestBody>> updateSubscriptions();

    SCRATCHObservable<SCRATCHOperationResult<ValidateAirMilesResult>> validateAirMilesCardNumber(String airMilesCardNumber, String storeId);

    SCRATCHObservable<SCRATCHOperationResult<Boolean>> updateShouldReceiveNotifications(boolean shouldReceiveNotifications);
}
