/*
 * Turns the account operations of the authentication service into callback view data for the UI,
 * so that each result becomes either a success value or a localized error message. Simple calls
 * are passed straight through to the service. Other calls map each SCRATCHOperationResult to a
 * CallbackResultViewDataImpl. The multi-step flows create their own SCRATCHObservableImpl, react
 * to only the first value of the underlying stream, and emit a single outcome. The mutable state
 * is the profile held by applicationContext and the field latestCardNumber: refreshProfile sets
 * that field and trackAnalytics compares against it. Account creation runs three steps in order:
 * create the customer, log in, then save the optional postal code.
 */
package com.pelranex.controller.impl.iga;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.context.SubscriptionProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.context.iga.Profile;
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
import com.pelranex.controller.viewdata.SubscriptionViewData;
import com.pelranex.controller.viewdata.SubscriptionsViewData;
import com.pelranex.controller.viewdata.impl.AuthenticateSocialUserQueryViewDataImpl;
import com.pelranex.controller.viewdata.impl.AuthorizeSocialUserQueryViewDataImpl;
import com.pelranex.controller.viewdata.impl.AutoLoginUrlViewDataImpl;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.CreateAccountViewDataImpl;
import com.pelranex.controller.viewdata.impl.CreateSocialUserQueryViewDataImpl;
import com.pelranex.controller.viewdata.impl.EditableProfileViewDataImpl;
import com.pelranex.controller.viewdata.impl.GetSocialUserQueryViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProfileViewDataImpl;
import com.pelranex.controller.viewdata.impl.SubscriptionsViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.AutoLoginResponse;
import com.pelranex.model.Customer;
import com.pelranex.model.NoResults;
import com.pelranex.model.NoResultsImpl;
import com.pelranex.model.Subscription;
import com.pelranex.model.UpdateSubscriptionsRequestBody;
import com.pelranex.model.airmiles.ValidateAirMilesResult;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.BreadCrumbService;
import com.pelranex.service.NotificationsService;
import com.pelranex.service.analytics.AccountCreationType;
import com.pelranex.service.analytics.UserProfileSection;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AccountControllerIGA implements AccountController {

    /**
     * Used as the log tag for SCRATCHLogger and as the tag passed to HttpHelper.printErrors on
     * every failure path.
     */
    private static final String TAG = AccountControllerIGA.class.getName();
    /**
     * Maps error codes returned by account creation to specific localized messages.
     * handleCreateAccountError falls back to the generic creation error for any code that is not a
     * key here.
     */
    private static final Map<Integer, LocalizedString> ERROR_MESSAGES_MAP;
    /**
     * These three codes are the only keys in ERROR_MESSAGES_MAP. Another server code never gets a
     * specific message.
     */
    private static final int EMAIL_EXISTS_ERROR_CODE = 12000;
    private static final int FIRST_NAME_MISSING_ERROR_CODE = 12001;
    private static final int LAST_NAME_MISSING_ERROR_CODE = 12002;
    /**
     * The last air miles card number known to this controller. It stays null until refreshProfile
     * succeeds or trackAnalytics records an edited number, and it exists so the "air miles added"
     * event fires only when the number changes.
     */
    @Nullable
    private String latestCardNumber;

    static {
        // The map is filled here and then wrapped. No code outside this block holds the mutable
        // reference.
        Map<Integer, LocalizedString> map = new HashMap<>();

        map.put(FIRST_NAME_MISSING_ERROR_CODE, LocalizedString.CALLBACK_ERROR_CREATING_ACCOUNT_FIRST_NAME_MISSING);
        map.put(LAST_NAME_MISSING_ERROR_CODE, LocalizedString.CALLBACK_ERROR_CREATING_ACCOUNT_LAST_NAME_MISSING);
        map.put(EMAIL_EXISTS_ERROR_CODE, LocalizedString.CALLBACK_ERROR_CREATING_ACCOUNT_EMAIL_EXISTS);

        // Wrapped as an unmodifiable view, so lookups in handleCreateAccountError cannot change
        // the mapping after class initialization.
        ERROR_MESSAGES_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * The collaborators are assigned once in the constructor and never reassigned in this class,
     * even though only subscriptionProvider is declared final.
     */
    private AuthenticationServiceIGA authenticationServiceIGA;
    private LocalizedStringSource localizedStringSource;
    private ApplicationContext applicationContext;
    private NotificationsService notificationsService;
    private AnalyticsService analyticsService;
    private BreadCrumbService breadCrumbService;
    private final SubscriptionProvider subscriptionProvider;

    /**
     * The constructor is package-private, so instances can only be created from within this
     * package.
     */
    AccountControllerIGA(final AuthenticationServiceIGA authenticationServiceIGA,
                         final LocalizedStringSource localizedStringSource,
                         final ApplicationContext applicationContext,
                         final NotificationsService notificationsService,
                         final AnalyticsService analyticsService,
                         final BreadCrumbService breadCrumbService,
                         final SubscriptionProvider subscriptionProvider) {
        this.authenticationServiceIGA = authenticationServiceIGA;
        this.localizedStringSource = localizedStringSource;
        this.applicationContext = applicationContext;
        this.notificationsService = notificationsService;
        this.analyticsService = analyticsService;
        this.breadCrumbService = breadCrumbService;
        this.subscriptionProvider = subscriptionProvider;
    }

    @Override
    public SCRATCHObservable<AuthenticationState> getAuthenticationState() {
        // Returns the service's stream unchanged, so subscribers see every authentication state
        // change the service emits.
        return authenticationServiceIGA.getAuthenticationStateObservable();
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> login(String email, String password) {
        return authenticationServiceIGA.login(email, password);
    }

    @Override
    public boolean isLoggedIn() {
        // Reads the current state synchronously. Only logged_in counts as logged in; every other
        // state returns false.
        return authenticationServiceIGA.getAuthenticationState() == AuthenticationState.logged_in;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> resetPassword(String userName) {
        return authenticationServiceIGA.resetPassword(userName);
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProfileViewData>> refreshProfile() {
        // A new observable is created on each call, so every caller gets its own single result.
        SCRATCHObservableImpl<CallbackResultViewData<ProfileViewData>> observable = new SCRATCHObservableImpl<>(true);
        // Both requests start together. Only the first combined pair is handled, so the callback
        // runs once with both the profile result and the subscriptions result.
        new SCRATCHObservableCombinePair<>(fetchCustomerProfile(), fetchSubscriptions())
                .first()
                .subscribe(new SCRATCHObservable.Callback<SCRATCHObservableCombinePair.PairValue<CallbackResultViewData<ProfileViewData>, CallbackResultViewData<SubscriptionsViewData>>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, SCRATCHObservableCombinePair.PairValue<CallbackResultViewData<ProfileViewData>, CallbackResultViewData<SubscriptionsViewData>> pairValue) {
                        // Both halves must succeed. If either fails, the whole refresh reports the
                        // load error, even when the profile itself loaded.
                        if (pairValue.first().isSuccess() && pairValue.second().isSuccess()) {
                            ProfileViewData profileViewData = pairValue.first().getResult();
                            // Remembers the card number from the server so that a later
                            // updateProfile can tell whether the user added or changed it.
                            AccountControllerIGA.this.latestCardNumber = profileViewData.airMilesCardNumber();

                            SubscriptionsViewData subscriptionsViewData = pairValue.second().getResult();
                            // Replaces the profile's subscriptions with the subscribed type names
                            // only. For example, three subscriptions of which two are subscribed
                            // give a list of two type strings.
                            profileViewData.setSubscriptions(getSubscribedSubscriptionList(subscriptionsViewData.getSubscriptionViewDataList()));

                            observable.notifyEvent(new CallbackResultViewDataImpl<ProfileViewData>(profileViewData));
                        } else {
                            // Either failure yields the load error message. The update message
                            // carried by the failed half is not passed on.
                            observable.notifyEvent(new CallbackResultViewDataImpl<ProfileViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_LOAD_CUSTOMER_PROFILE)));
                        }
                    }
                });

        return observable;
    }


    /**
     * Keeps the subscriptions whose isSubscribed is true and maps each one to its type string, in
     * input order. An empty input gives an empty list.
     */
    private List<String> getSubscribedSubscriptionList(List<SubscriptionViewData> subscriptions) {
        return Stream.of(subscriptions)
                .filter(new Predicate<SubscriptionViewData>() {
                    @Override
                    public boolean test(SubscriptionViewData value) {
                        return value.isSubscribed();
                    }
                })
                .map(new Function<SubscriptionViewData, String>() {
                    @Override
                    public String apply(SubscriptionViewData value) {
                        return value.getSubscriptionType();
                    }
                })
                .collect(Collectors.<String>toList());
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<SubscriptionsViewData>> refreshSubscriptions() {
        // Like refreshProfile, this builds a fresh single-result observable around only the first
        // value of fetchSubscriptions.
        SCRATCHObservableImpl<CallbackResultViewData<SubscriptionsViewData>> observable = new SCRATCHObservableImpl<>(true);
        fetchSubscriptions().first()
                .subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<SubscriptionsViewData>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<SubscriptionsViewData> o) {
                        // The success value is rewrapped. A null or failed result is replaced by
                        // the load error, which overrides the update message set in
                        // fetchSubscriptions.
                        if (o != null && o.isSuccess()) {
                            observable.notifyEvent(new CallbackResultViewDataImpl<>(o.getResult()));
                        } else {
                            observable.notifyEvent(new CallbackResultViewDataImpl<SubscriptionsViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_LOAD_CUSTOMER_PROFILE)));
                        }
                    }
                });

        return observable;
    }

    private SCRATCHObservable<CallbackResultViewData<ProfileViewData>> fetchCustomerProfile() {
        // A null or failed result is logged through printErrors and mapped to the update error
        // message. On success the returned Profile is wrapped in a ProfileViewDataImpl.
        return authenticationServiceIGA.fetchCustomerProfile()
                .map(new SCRATCHFunction<SCRATCHOperationResult<Profile>, CallbackResultViewData<ProfileViewData>>() {
                    @Override
                    public CallbackResultViewData<ProfileViewData> apply(SCRATCHOperationResult<Profile> profileSCRATCHOperationResult) {
                        if (profileSCRATCHOperationResult != null && profileSCRATCHOperationResult.isSuccess()) {
                            return new CallbackResultViewDataImpl<>(new ProfileViewDataImpl(profileSCRATCHOperationResult.getSuccessValue()));
                        } else {
                            HttpHelper.printErrors(TAG, profileSCRATCHOperationResult);
                            return new CallbackResultViewDataImpl<ProfileViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE));
                        }
                    }
                });
    }

    @Override
    public ProfileViewData getProfile() {
        // Wraps the profile held by applicationContext at the time of the call. It is a snapshot;
        // use getProfileObservable to follow changes.
        return new ProfileViewDataImpl(applicationContext.getProfile());
    }

    @Override
    public SCRATCHObservable<ProfileViewData> getProfileObservable() {
        // Each profile the application context emits is wrapped in a new ProfileViewDataImpl.
        return applicationContext.getProfileObservable()
                .map(new SCRATCHFunction<Profile, ProfileViewData>() {
                    @Override
                    public ProfileViewData apply(Profile profile) {
                        return new ProfileViewDataImpl(profile);
                    }
                });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ValidateAirMilesResult>> validateAirMilesCardNumber(String cardNumber, String zipCode) {
        // The parameter named error carries both outcomes. On success the validation result is
        // passed on. On failure the first server error's own message is shown, and the localized
        // air miles error is used only when the error list is null or empty.
        return authenticationServiceIGA.validateAirMilesCardNumber(cardNumber, zipCode)
                .map(new SCRATCHFunction<SCRATCHOperationResult<ValidateAirMilesResult>, CallbackResultViewData<ValidateAirMilesResult>>() {
                    @Override
                    public CallbackResultViewData<ValidateAirMilesResult> apply(SCRATCHOperationResult<ValidateAirMilesResult> error) {
                        if (error.isSuccess()) {
                            return new CallbackResultViewDataImpl<>(error.getSuccessValue());
                        } else {
                            if (SCRATCHCollectionUtils.isNullOrEmpty(error.getErrors())) {
                                return new CallbackResultViewDataImpl<ValidateAirMilesResult>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_AIR_MILES_VALIDATION_ERROR));
                            } else {
                                return new CallbackResultViewDataImpl<ValidateAirMilesResult>(error.getErrors().get(0).getMessage());
                            }
                        }
                    }
                });
    }

    private SCRATCHObservable<CallbackResultViewData<SubscriptionsViewData>> fetchSubscriptions() {
        // getSuccessValue is read before the success check. Success also requires a non-empty
        // list, so an empty subscription list is logged and reported as the update error like any
        // failure.
        return authenticationServiceIGA.fetchSubscriptions()
                .map(new SCRATCHFunction<SCRATCHOperationResult<List<Subscription>>, CallbackResultViewData<SubscriptionsViewData>>() {
                    @Override
                    public CallbackResultViewData<SubscriptionsViewData> apply(SCRATCHOperationResult<List<Subscription>> profileSCRATCHOperationResult) {
                        List<Subscription> subscriptions = profileSCRATCHOperationResult.getSuccessValue();
                        if (profileSCRATCHOperationResult.isSuccess() && SCRATCHCollectionUtils.isNotEmpty(subscriptions)) {
                            List<SubscriptionViewData> subscriptionViewDatas = subscriptionProvider.buildSubscriptionViewDatas(subscriptions);

                            // As a side effect, the subscribed types are written into the profile
                            // held by applicationContext. Both refreshSubscriptions and
                            // refreshProfile keep that shared profile in sync this way.
                            applicationContext.getProfile().setSubscriptions(getSubscribedSubscriptionList(subscriptionViewDatas));

                            return new CallbackResultViewDataImpl<>(new SubscriptionsViewDataImpl(subscriptionViewDatas));
                        } else {
                            HttpHelper.printErrors(TAG, profileSCRATCHOperationResult);
                            return new CallbackResultViewDataImpl<SubscriptionsViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE));
                        }
                    }
                });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProfileViewData>> updateProfile(EditableProfileViewData editableProfileViewData) {
        // The observable returned to the caller. It emits exactly one outcome, taken from the
        // first result of updateProfileLight.
        final SCRATCHObservableImpl<CallbackResultViewData<ProfileViewData>> observable = new SCRATCHObservableImpl<>(true);
        final SCRATCHObservable<CallbackResultViewData<ProfileViewData>> restApiResultObservable = updateProfileLight(editableProfileViewData);

        // On success the same result is forwarded after analytics run. On failure it is replaced
        // with the generic update error.
        restApiResultObservable.first().subscribe((token, profileViewDataCallbackResultViewData) -> {
                    if (profileViewDataCallbackResultViewData.isSuccess()) {
                        // Analytics run only after the server accepts the change, so a failed save
                        // is never tracked.
                        trackAnalytics(editableProfileViewData);

                        observable.notifyEvent(profileViewDataCallbackResultViewData);
                    } else {
                        notifyUpdateProfileError(observable);
                    }
                }
        );

        return observable;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> subscribe(String subscriptionType) {
        // The local profile is changed first. The request that follows takes no arguments, and the
        // analytics read the subscription count from the profile.
        applicationContext.getProfile().subscribe(subscriptionType);

        trackNewsletterUpdate(subscriptionType);

        return updateSubscriptions();
    }


    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> unsubscribe(String subscriptionType) {
        // Mirrors subscribe: the local profile is changed before the analytics and the request.
        applicationContext.getProfile().unsubscribe(subscriptionType);

        trackNewsletterUpdate(subscriptionType);

        return updateSubscriptions();
    }

    private void trackNewsletterUpdate(String subscriptionType) {
        // Takes one profile from the application context and reports the size of its subscription
        // list together with the type that was changed. It then records a newsletters
        // profile-section update.
        SCRATCHPromise.fromSingle(applicationContext.getProfileObservable().first())
                .onSuccess(profile -> {
                    analyticsService.trackNewslettersUpdate(subscriptionType, profile.getSubscriptions().size());
                    analyticsService.trackProfileUpdate(UserProfileSection.NEWSLETTERS_SUBSCRIPTION);
                });
    }

    private SCRATCHObservable<CallbackResultViewData<NoResults>> updateSubscriptions() {
        // The response body is discarded. Success becomes an empty NoResultsImpl, and any failure
        // becomes the update error message.
        return authenticationServiceIGA.updateSubscriptions()
                .map(new SCRATCHFunction<SCRATCHOperationResult<UpdateSubscriptionsRequestBody>, CallbackResultViewData<NoResults>>() {
                    @Override
                    public CallbackResultViewData<NoResults> apply(SCRATCHOperationResult<UpdateSubscriptionsRequestBody> updateSubscriptionsRequestBodySCRATCHOperationResult) {
                        if (updateSubscriptionsRequestBodySCRATCHOperationResult.isSuccess()) {
                            return new CallbackResultViewDataImpl<>(new NoResultsImpl());
                        } else {
                            return new CallbackResultViewDataImpl<NoResults>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE));
                        }
                    }
                });
    }

    /**
     * Always tracks a personal-information update. The cast means any EditableProfileViewData that
     * is not an EditableProfileViewDataImpl throws ClassCastException.
     */
    private void trackAnalytics(EditableProfileViewData data) {
        analyticsService.trackProfileUpdate(UserProfileSection.PERSONAL_INFORMATION);

        // Track air miles subscription
        String currentCardNumber = ((EditableProfileViewDataImpl) data).getEditedProfile().getAirMilesCardNumber();
        // Fires only for a non-null number that differs from the last one known. For example, with
        // latestCardNumber null, saving card "A" tracks once and stores "A". Saving "A" again
        // tracks nothing, and clearing the card to null tracks nothing and leaves "A" stored.
        if (currentCardNumber != null && !currentCardNumber.equals(this.latestCardNumber)) {
            analyticsService.trackAirMilesAdded();
            this.latestCardNumber = currentCardNumber;
        }
    }

    private void notifyUpdateProfileError(SCRATCHObservableImpl<CallbackResultViewData<ProfileViewData>> observable) {
        // Emits the generic update error. The original failure result is not forwarded.
        observable.notifyEvent(new CallbackResultViewDataImpl<ProfileViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE)));
    }

    private SCRATCHObservable<CallbackResultViewData<ProfileViewData>> updateProfileLight(EditableProfileViewData editableProfileViewData) {
        // Requires an EditableProfileViewDataImpl because of the cast. On success the view data is
        // built from the profile held by applicationContext, not from the Profile in the response.
        return authenticationServiceIGA.updateCustomerProfile(((EditableProfileViewDataImpl) editableProfileViewData).getEditedProfile())
                .map(new SCRATCHFunction<SCRATCHOperationResult<Profile>, CallbackResultViewData<ProfileViewData>>() {
                    @Override
                    public CallbackResultViewData<ProfileViewData> apply(SCRATCHOperationResult<Profile> profileSCRATCHOperationResult) {
                        if (profileSCRATCHOperationResult != null && profileSCRATCHOperationResult.isSuccess()) {
                            return new CallbackResultViewDataImpl<>(new ProfileViewDataImpl(applicationContext.getProfile()));
                        } else {
                            HttpHelper.printErrors(TAG, profileSCRATCHOperationResult);
                            return new CallbackResultViewDataImpl<ProfileViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE));
                        }
                    }
                });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AutoLoginUrlViewData>> generateAutoLoginUrl() {
        // On success the URL from the response is wrapped. On failure the errors are logged and a
        // localized autologin error is returned.
        return authenticationServiceIGA.generateAutoLoginUrl()
                .map(new SCRATCHFunction<SCRATCHOperationResult<AutoLoginResponse>, CallbackResultViewData<AutoLoginUrlViewData>>() {
                    @Override
                    public CallbackResultViewData<AutoLoginUrlViewData> apply(SCRATCHOperationResult<AutoLoginResponse> scratchOperationResult) {
                        if (scratchOperationResult.isSuccess()) {
                            return new CallbackResultViewDataImpl<AutoLoginUrlViewData>(new AutoLoginUrlViewDataImpl(scratchOperationResult.getSuccessValue().url()));
                        } else {
                            String errorMessage = localizedStringSource.get(LocalizedString.CALLBACK_ERROR_AUTOLOGIN_URL);
                            HttpHelper.printErrors(TAG, scratchOperationResult);
                            return new CallbackResultViewDataImpl<AutoLoginUrlViewData>(errorMessage);
                        }

                    }
                });
    }

    @Override
    public CreateAccountViewData createCreateAccountViewData() {
        // Returns a new, empty view data that the UI fills in before calling createAccount.
        return new CreateAccountViewDataImpl();
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> createAccount(final CreateAccountViewData createAccountViewData) {
        // Emits one outcome for the whole chain: a creation error, a login error, or the login
        // result once any postal code step has finished.
        final SCRATCHObservableImpl<CallbackResultViewData<LoginViewData>> observable = new SCRATCHObservableImpl<>(true);

        SCRATCHLogger.i(TAG, "Creating the account...");

        // Only the first creation result is handled, so each call triggers at most one login.
        authenticationServiceIGA.createAccount(createAccountViewData)
                .first()
                .subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Customer>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Customer> createCustomerOperationResult) {

                        // A null or failed result is logged and mapped to a localized message by
                        // error code.
                        if (createCustomerOperationResult == null || !createCustomerOperationResult.isSuccess()) {
                            SCRATCHLogger.e(TAG, "Error creating account.");
                            HttpHelper.printErrors(TAG, createCustomerOperationResult);

                            handleCreateAccountError(observable, createCustomerOperationResult);
                        } else {
                            final Customer customer = createCustomerOperationResult.getSuccessValue();

                            // A successful response without a customer or username is still
                            // treated as a failure. handleCreateAccountError then inspects the
                            // errors of that successful result and usually falls back to the
                            // generic message.
                            if (customer != null && customer.username() != null) {
                                SCRATCHLogger.i(TAG, "Account created successfully.");

                                //login now
                                SCRATCHLogger.i(TAG, "Signing in...");

                                // Logs in with the username the server returned and the password
                                // from the form. Because this calls this class's login, the result
                                // is the service's login view data.
                                login(customer.username(), createAccountViewData.getPassword())
                                        .first()
                                        .subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<LoginViewData>>() {
                                            @Override
                                            public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<LoginViewData> loginViewDataCallbackResultViewData) {
                                                if (loginViewDataCallbackResultViewData != null && loginViewDataCallbackResultViewData.isSuccess()) {
                                                    SCRATCHLogger.i(TAG, "Signed in successfully.");

                                                    //if postalCode exists, update customer profile
                                                    if (SCRATCHStringUtils.isNotEmpty(createAccountViewData.getPostalCode())) {
                                                        SCRATCHLogger.i(TAG, "Updating customer profile with postal code...");

                                                        final Profile profile = applicationContext.getProfile();

                                                        // The shared profile is changed locally before the
                                                        // request, so its value is set even while the update
                                                        // is in flight.
                                                        profile.setPostalCode(createAccountViewData.getPostalCode());

                                                        authenticationServiceIGA.updateCustomerProfile(profile)
                                                                .first()
                                                                .subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Profile>>() {
                                                                    @Override
                                                                    public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Profile> updateProfileOperationResult) {

                                                                        // If the update fails or returns nothing, the local
                                                                        // postal code is reset to null so the profile does
                                                                        // not show a value the server never stored.
                                                                        if (updateProfileOperationResult == null || updateProfileOperationResult.hasErrors()) {
                                                                            profile.setPostalCode(null); //set client side
                                                                        }

                                                                        // The login result is emitted whether or not the
                                                                        // postal code was saved, so account creation still
                                                                        // reports success in that case.
                                                                        observable.notifyEvent(loginViewDataCallbackResultViewData);
                                                                    }
                                                                });
                                                    } else {
                                                        observable.notifyEvent(loginViewDataCallbackResultViewData);
                                                    }
                                                } else {
                                                    //login error - return it
                                                    observable.notifyEvent(loginViewDataCallbackResultViewData);
                                                }
                                            }
                                        });

                            } else {
                                SCRATCHLogger.e(TAG, "Error creating customer. The response was successful but the customer object is invalid.");

                                handleCreateAccountError(observable, createCustomerOperationResult);
                            }
                        }
                    }
                });

        return observable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> logout() {
        // The notification token is unregistered before the logout request and regardless of its
        // outcome.
        notificationsService.unregisterToken();

        final SCRATCHObservableImpl<CallbackResultViewData<Boolean>> observable = new SCRATCHObservableImpl<>(true);

        // The service's first logout result is forwarded unchanged through a new single-result
        // observable.
        authenticationServiceIGA.logout()
                .first()
                .subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<Boolean>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<Boolean> booleanCallbackResultViewData) {
                        observable.notifyEvent(booleanCallbackResultViewData);
                    }
                });

        return observable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> authorizeSocialUser(final AuthorizeSocialUserQueryViewData authorizeSocialUserQueryViewData) {

        // The social login calls below are passed straight to the service with no mapping or
        // tracking.
        return authenticationServiceIGA.authorizeSocialUser(authorizeSocialUserQueryViewData);
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> getSocialUser(GetSocialUserQueryViewData getSocialUserQueryViewData) {
        return authenticationServiceIGA.getSocialUser(getSocialUserQueryViewData);
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> authenticateSocialUser(AuthenticateSocialUserQueryViewData authenticateSocialUserQueryViewData) {
        return authenticationServiceIGA.authenticateSocialUser(authenticateSocialUserQueryViewData);
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> createSocialUser(final CreateSocialUserQueryViewData createSocialUserQueryViewData) {
        //track social account creation
        breadCrumbService.trackCreateAccount(AccountCreationType.social);

        return authenticationServiceIGA.createSocialUser(createSocialUserQueryViewData);
    }


    @Override
    public AuthorizeSocialUserQueryViewData createAuthorizeSocialUserQueryViewData() {
        // These factories return new, empty query objects for the UI to fill before calling the
        // matching social method.
        return new AuthorizeSocialUserQueryViewDataImpl();
    }

    @Override
    public GetSocialUserQueryViewData createGetSocialUserQueryViewData() {
        return new GetSocialUserQueryViewDataImpl();
    }

    @Override
    public AuthenticateSocialUserQueryViewData createAuthenticateSocialUserQueryViewData() {
        return new AuthenticateSocialUserQueryViewDataImpl();
    }

    @Override
    public CreateSocialUserQueryViewData createCreateSocialUserQueryViewData() {
        return new CreateSocialUserQueryViewDataImpl();
    }


    private void handleCreateAccountError(final SCRATCHObservableImpl<CallbackResultViewData<LoginViewData>> observable, SCRATCHOperationResult<Customer> createCustomerOperationResult) {
        // The errors are read from the result the caller passes in, including a successful result
        // whose customer was invalid.
        final List<SCRATCHOperationError> errors = createCustomerOperationResult.getErrors();

        // The generic creation message is used when the error list is null or holds no code found
        // in ERROR_MESSAGES_MAP.
        LocalizedString localizedMessage = LocalizedString.CALLBACK_ERROR_CREATING_ACCOUNT;

        if (errors != null) { //display the last error in the map
            // Every error is checked and the last matching code wins. For example, codes 12001, 99
            // and 12000 in that order give the email-exists message.
            for (final SCRATCHOperationError error : errors) {
                if (ERROR_MESSAGES_MAP.containsKey(error.getCode())) { //if error in the map, display it!
                    localizedMessage = ERROR_MESSAGES_MAP.get(error.getCode());
                }
            }
        }

        // The chosen key is resolved through localizedStringSource, so the caller receives display
        // text rather than an error code.
        observable.notifyEvent(new CallbackResultViewDataImpl<LoginViewData>(localizedStringSource.get(localizedMessage)));
    }
}
