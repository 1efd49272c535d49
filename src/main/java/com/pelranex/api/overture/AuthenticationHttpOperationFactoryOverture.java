/*
 * Declares the account operations: authentication, login, account creation, fetching and updating
 * the profile, fetching and updating subscriptions, the auto-login URL, the social customer flows,
 * card validation and password reset. Each method returns an operation typed by its response
 * model, and resetPassword yields Void.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.AuthenticateSocialUserRequest;
import com.pelranex.model.AuthorizeSocialUserRequest;
import com.pelranex.model.AutoLoginResponse;
import com.pelranex.model.CreateAccountRequest;
import com.pelranex.model.CreateSocialCustomerRequest;
import com.pelranex.model.Customer;
import com.pelranex.model.GetSocialCustomerRequest;
import com.pelranex.model.LoginRequest;
import com.pelranex.model.ResetPasswordRequest;
import com.pelranex.model.SimplifiedCustomer;
import com.pelranex.model.Subscription;
import com.pelranex.model.SubscriptionRequestBody;
import com.pelranex.model.UpdateSubscriptionsRequestBody;
import com.pelranex.model.ValidateCardNumberResponse;
import com.pelranex.model.overture.AuthenticationResponseOverture;

import java.util.List;

import javax.annotation.Nonnull;

public interface AuthenticationHttpOperationFactoryOverture {
    /**
     * This is the only method marked as never returning null. The others carry no such promise.
     */
    @Nonnull
    SCRATCHHttpOperation<AuthenticationResponseOverture> authenticate();

    /**
     * Login and all four social methods answer with the same response type as authenticate.
     */
    SCRATCHHttpOperation<AuthenticationResponseOverture> login(final LoginRequest loginBody);

    SCRATCHHttpOperation<Customer> createAccount(CreateAccountRequest accountBody);

    SCRATCHHttpOperation<Customer> fetchCustomerProfile();

    /**
     * Subscriptions are fetched with a request body and come back as a list.
     */
    SCRATCHHttpOperation<List<Subscription>> fetchSubscriptions(SubscriptionRequestBody subscriptionRequestBody);

    SCRATCHHttpOperation<Customer> updateCustomerProfile(SimplifiedCustomer simplifiedCustomer);

    SCRATCHHttpOperation<AutoLoginResponse> generateAutologinURL();

    SCRATCHHttpOperation<AuthenticationResponseOverture> createSocialCustomer(final CreateSocialCustomerRequest createSocialCustomerRequest);

    SCRATCHHttpOperation<AuthenticationResponseOverture> authenticateSocialUser(final AuthenticateSocialUserRequest authenticateSocialUserRequest);

    SCRATCHHttpOperation<AuthenticationResponseOverture> authorizeSocialUser(final AuthorizeSocialUserRequest authorizeSocialUserRequest);

    SCRATCHHttpOperation<AuthenticationResponseOverture> getSocialCustomer(final GetSocialCustomerRequest getSocialCustomerRequest);

    /**
     * Returns the same type it takes, so the response is read as the updated subscriptions request
     * body.
     */
    SCRATCHHttpOperation<UpdateSubscriptionsRequestBody> updateSubscriptions(String customerId, UpdateSubscriptionsRequestBody subscriptionsRequestBody);

    /**
     * Needs both a customer id and the card number, and answers with a dedicated validation
     * response.
     */
    SCRATCHHttpOperation<ValidateCardNumberResponse> validateCardNumber(String customerId, String cardNumber);

    SCRATCHHttpOperation<Void> resetPassword(ResetPasswordRequest resetPasswordRequest);
}
