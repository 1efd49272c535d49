/*
 * Implements the account service on top of HTTP operations from injected factories. Each call
 * builds a request, starts it through run and maps the single finished result into what the caller
 * expects: a callback view data, a profile or a raw operation result. The sign-in calls share
 * signIn, which persists the new token with a signed-in user through storeSession and then fetches
 * the profile before answering, while guest authentication uses the same storeSession with an
 * anonymous user. publishState republishes the state the application context derives.
 * setStoreService must run before authentication for the favourite store to be published.
 */
package com.pelranex.context.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.Banner;
import com.pelranex.api.overture.AuthenticationHttpOperationFactoryOverture;
import com.pelranex.api.overture.NotificationsHttpOperationFactoryOverture;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.api.overture.errormapper.OvertureAPIErrorMappingStrategy;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.AuthenticationInfo;
import com.pelranex.context.SubscriptionProvider;
import com.pelranex.controller.viewdata.AuthenticateSocialUserQueryViewData;
import com.pelranex.controller.viewdata.AuthorizeSocialUserQueryViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CreateAccountViewData;
import com.pelranex.controller.viewdata.CreateSocialUserQueryViewData;
import com.pelranex.controller.viewdata.GetSocialUserQueryViewData;
import com.pelranex.controller.viewdata.LoginViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.LoginViewDataImpl;
import com.pelranex.model.AuthenticateSocialUserRequestImpl;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.AuthorizeSocialUserRequestImpl;
import com.pelranex.model.AutoLoginResponse;
import com.pelranex.model.ConfigureNotificationRequestBodyImpl;
import com.pelranex.model.CreateAccountRequestImpl;
import com.pelranex.model.CreateSocialCustomerRequestImpl;
import com.pelranex.model.Customer;
import com.pelranex.model.GetSocialCustomerRequestImpl;
import com.pelranex.model.LoginRequestImpl;
import com.pelranex.model.ResetPasswordRequestImpl;
import com.pelranex.model.SimplifiedCustomerImpl;
import com.pelranex.model.Subscription;
import com.pelranex.model.SubscriptionRequestBodyImpl;
import com.pelranex.model.UpdateSubscriptionsRequestBody;
import com.pelranex.model.ValidateCardNumberResponse;
import com.pelranex.model.airmiles.ValidateAirMilesResult;
import com.pelranex.model.airmiles.ValidateAirMilesResultImpl;
import com.pelranex.model.overture.AuthenticationResponseOverture;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.NotificationServiceCarmaProvider;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.store.StoreService;
import com.pelranex.store.operation.factory.StoreOperationFactory;

import java.util.List;

/**
 * Runs the Overture account calls. The token lives in the application context's AuthenticationInfo
 * and in key-value storage; the user (anonymous or not) and the profile are stored beside it, so
 * the application context derives the authentication state from them. Once authenticated, the
 * user's favourite store is published in the application context.
 */
public class AuthenticationServiceIGAImpl implements AuthenticationServiceIGA {
    /**
     * Entity type name sent with the newsletter subscription lookup in fetchSubscriptions.
     */
    private static final String SUBSCRIPTIONS_ENTITY_TYPE_NAME = "NewsletterSubscriptions";
    /**
     * Platform value sent with every social-account request (authorize, authenticate, create and
     * get).
     */
    private static final String PLATFORM = "android";

    private final AuthenticationHttpOperationFactoryOverture operationFactory;
    private final ApplicationContext applicationContext;
    private final ItchPropertyResolver propertyResolver;
    private final DynamicItchPropertyResolver dynamicItchPropertyResolver;
    private final SCRATCHTimer.Factory timerFactory;
    /**
     * Persistent storage shared by the token, the user and the profile; logout clears all three
     * here.
     */
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final LocalizedStringSource localizedStringSource;
    private final ShoppingListService shoppingListService;
    private final ConfigurationService configurationService;
    private final StoreHttpOperationFactoryOverture storeHttpOperationFactory;
    private final StoreOperationFactory storeOperationFactory;
    private final NotificationsHttpOperationFactoryOverture notificationsHttpOperationFactory;
    private final NotificationServiceCarmaProvider notificationServiceCarmaProvider;
    private final SCRATCHConnectivityService connectivityService;
    private final SubscriptionProvider subscriptionProvider;
    private final AnalyticsService analyticsService;
    /**
     * Not a constructor argument: null until setStoreService runs, and while null no favourite
     * store is published.
     */
    private StoreService storeService;
    /**
     * The pending guest request, if any; only authenticate sets it, and cancelAuthentication
     * cancels and clears it.
     */
    private SCRATCHHttpOperation<AuthenticationResponseOverture> authenticationOperation;

    /**
     * Only stores the collaborators; no request is made until a method runs.
     */
    public AuthenticationServiceIGAImpl(AuthenticationHttpOperationFactoryOverture operationFactory,
                                        ApplicationContext applicationContext,
                                        ItchPropertyResolver propertyResolver,
                                        DynamicItchPropertyResolver dynamicItchPropertyResolver,
                                        SCRATCHTimer.Factory timerFactory,
                                        SCRATCHKeyValueStorage keyValueStorage,
                                        LocalizedStringSource localizedStringSource,
                                        ShoppingListService shoppingListService,
                                        ConfigurationService configurationService,
                                        StoreHttpOperationFactoryOverture storeHttpOperationFactory,
                                        StoreOperationFactory storeOperationFactory,
                                        NotificationsHttpOperationFactoryOverture notificationsHttpOperationFactory,
                                        NotificationServiceCarmaProvider notificationServiceCarmaProvider,
                                        SCRATCHConnectivityService connectivityService,
                                        SubscriptionProvider subscriptionProvider,
                                        AnalyticsService analyticsService) {
        this.operationFactory = operationFactory;
        this.applicationContext = applicationContext;
        this.propertyResolver = propertyResolver;
        this.dynamicItchPropertyResolver = dynamicItchPropertyResolver;
        this.timerFactory = timerFactory;
        this.keyValueStorage = keyValueStorage;
        this.localizedStringSource = localizedStringSource;
        this.shoppingListService = shoppingListService;
        this.configurationService = configurationService;
        this.storeHttpOperationFactory = storeHttpOperationFactory;
        this.storeOperationFactory = storeOperationFactory;
        this.notificationsHttpOperationFactory = notificationsHttpOperationFactory;
        this.notificationServiceCarmaProvider = notificationServiceCarmaProvider;
        this.connectivityService = connectivityService;
        this.subscriptionProvider = subscriptionProvider;
        this.analyticsService = analyticsService;
    }

    /**
     * No network call; the value is whatever the application context currently holds.
     */
    @Override
    public AuthenticationState getAuthenticationState() {
        return applicationContext.getAuthenticationState();
    }

    /**
     * Until this is called, publishFavouriteStore returns at once, so sign-ins and authenticate
     * complete without a favourite store.
     */
    @Override
    public void setStoreService(StoreService storeService) {
        this.storeService = storeService;
    }

    /**
     * A stored token is reused as is (with the stored profile when allowCachedProfile); without
     * one a guest token is requested. The returned observable gets the resulting state once.
     */
    @Override
    public SCRATCHObservable<AuthenticationState> authenticate(boolean allowCachedProfile, boolean triggerAppEvents) {
        // A new observable per call, so each caller gets its own single state event.
        final SCRATCHObservableImpl<AuthenticationState> result = new SCRATCHObservableImpl<>(true);
        final AuthenticationInfo authenticationInfo = applicationContext.getAuthenticationInfo();
        // Refreshes the in-memory token from storage before testing it, so a token saved by an
        // earlier session decides which branch runs.
        authenticationInfo.load(keyValueStorage);
        // Any non-null token takes this path, and no request is made to check it.
        if (authenticationInfo.getToken() != null) {
            if (allowCachedProfile) {
                // fromStorage may give null when no profile is saved; that null is still passed to
                // setProfile below.
                final Profile profile = Profile.fromStorage(keyValueStorage);
                if (profile != null) {
                    // Runs only for a non-null profile; toProfileResult does the same after each
                    // profile it saves.
                    profile.updateProperties(dynamicItchPropertyResolver);
                }
                applicationContext.setProfile(profile);
            }
            // The user is restored whether or not allowCachedProfile is set; only the profile
            // depends on that flag.
            applicationContext.setUser(UserIGA.fromStorage(keyValueStorage));
            // The event is sent before the caller can subscribe, so this path relies on the
            // observable keeping its event, as the one in run does.
            publishState(result);
            return result;
        }
        // Drops any earlier guest request before authenticationOperation is replaced, since the
        // field holds only one.
        cancelAuthentication();
        authenticationOperation = operationFactory.authenticate();
        authenticationOperation.didFinishEvent().first().subscribe((token, operationResult) -> {
            // On failure nothing is stored, but the state is still published, so the caller always
            // gets one event, derived from whatever is stored.
            if (operationResult.isSuccess() && operationResult.getSuccessValue() != null) {
                // true marks the user as anonymous, a guest; signIn passes false.
                storeSession(operationResult.getSuccessValue().token(), new UserIGA(true));
            }
            publishState(result);
        });
        // Started only after subscribing, so a finish that arrives at once is not missed.
        authenticationOperation.start();
        return result;
    }

    @Override
    public void cancelAuthentication() {
        // Does nothing when no guest request is pending; otherwise the operation is cancelled and
        // forgotten.
        if (authenticationOperation != null) {
            authenticationOperation.cancel();
            authenticationOperation = null;
        }
    }

    @Override
    public SCRATCHObservable<AuthenticationState> getAuthenticationStateObservable() {
        return applicationContext.getAuthenticationStateObservable();
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> login(String login, String password) {
        // The culture name is read from the property resolver on each login and cast to String;
        // signIn handles storage and the profile.
        return signIn(operationFactory.login(LoginRequestImpl.builder()
                .userName(login)
                .password(password)
                .cultureName((String) propertyResolver.get("cultureName"))
                .build()));
    }

    /**
     * There is no server call: the customer token, user, profile and cached data are dropped and a
     * new guest token is requested.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> logout() {
        final SCRATCHObservableImpl<CallbackResultViewData<Boolean>> result = new SCRATCHObservableImpl<>(true);
        // Only the token is cleared and saved; the AuthenticationInfo object itself stays shared
        // with the application context.
        applicationContext.getAuthenticationInfo().setToken(null);
        applicationContext.getAuthenticationInfo().save(keyValueStorage);
        UserIGA.clearStorage(keyValueStorage);
        Profile.clearStorage(keyValueStorage);
        // Cached data is dropped before the state changes to signed out.
        applicationContext.cleanUpCachedData();
        // Published now, so observers see the sign-out before the new guest token arrives.
        applicationContext.setAuthenticationState(AuthenticationState.not_authentified);
        // The token is now null, so authenticate always takes the guest-request path, and
        // allowCachedProfile false skips reading the profile. The answer is true unless the
        // derived state is still not_authentified, for example when the guest request fails.
        authenticate(false, true).first().subscribe((token, state) ->
                result.notifyEvent(new CallbackResultViewDataImpl<>(state != AuthenticationState.not_authentified)));
        return result;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> authorizeSocialUser(final AuthorizeSocialUserQueryViewData query) {
        // The user id, timestamp and signature are passed straight from the query; a token in the
        // response signs the user in through signIn.
        return signIn(operationFactory.authorizeSocialUser(AuthorizeSocialUserRequestImpl.builder()
                .email(query.getEmail())
                .gigyaUserId(query.getSocialUserId())
                .timestamp(query.getTimestamp())
                .userIdSignature(query.getUserSignature())
                .platform(PLATFORM)
                .build()));
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> authenticateSocialUser(final AuthenticateSocialUserQueryViewData query) {
        // Same fields as authorizeSocialUser, plus the password.
        return signIn(operationFactory.authenticateSocialUser(AuthenticateSocialUserRequestImpl.builder()
                .password(query.getPassword())
                .email(query.getEmail())
                .gigyaUserId(query.getSocialUserId())
                .timestamp(query.getTimestamp())
                .userIdSignature(query.getUserSignature())
                .platform(PLATFORM)
                .build()));
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LoginViewData>> createSocialUser(final CreateSocialUserQueryViewData query) {
        // Creating the social customer also signs in, because the response carries a token that
        // signIn stores.
        return signIn(operationFactory.createSocialCustomer(CreateSocialCustomerRequestImpl.builder()
                .firstName(query.getFirstName())
                .lastName(query.getLastName())
                .email(query.getEmail())
                .gigyaUserId(query.getSocialUserId())
                .timestamp(query.getTimestamp())
                .userIdSignature(query.getUserSignature())
                .platform(PLATFORM)
                .build()));
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> resetPassword(final String email) {
        // Only success or the error message reaches the caller; toCallbackResult discards any
        // returned value.
        return toCallbackResult(run(operationFactory.resetPassword(ResetPasswordRequestImpl.builder().email(email).build())));
    }

    /**
     * True when the social account is known to the backend.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> getSocialUser(final GetSocialUserQueryViewData query) {
        // The success value is not inspected; the answer depends only on whether the operation
        // succeeded.
        return toCallbackResult(run(operationFactory.getSocialCustomer(GetSocialCustomerRequestImpl.builder()
                .email(query.getEmail())
                .gigyaUserId(query.getSocialUserId())
                .timestamp(query.getTimestamp())
                .userIdSignature(query.getUserSignature())
                .platform(PLATFORM)
                .build())));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Customer>> createAccount(final CreateAccountViewData data) {
        // Unlike signIn, no token is stored: the caller gets the raw customer result, and the
        // current user and session stay as they were.
        return run(operationFactory.createAccount(CreateAccountRequestImpl.builder()
                .email(data.getEmail())
                .firstName(data.getFirstName())
                .lastName(data.getLastName())
                .postalCode(data.getPostalCode())
                .password(data.getPassword())
                .scopeId(Banner.getCurrentBannerConfigurationId())
                .build()));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Profile>> fetchCustomerProfile() {
        // The fetched customer is merged into the profile the application context holds at call
        // time, and that same object is republished.
        return toProfileResult(applicationContext.getProfile(), run(operationFactory.fetchCustomerProfile()));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<AutoLoginResponse>> generateAutoLoginUrl() {
        // The result is passed through unchanged.
        return run(operationFactory.generateAutologinURL());
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Profile>> updateCustomerProfile(final Profile profile) {
        // Maps each profile field onto the backend's customer shape; for example, the favourite
        // store number goes out as lastConnectionStoreNumber and the Air Miles card as
        // fidelityCardNumber.
        final SimplifiedCustomerImpl customer = SimplifiedCustomerImpl.builder()
                .accountType(profile.getAccountType())
                .birthday(profile.getDateOfBirth())
                .cellNumber(profile.getCellNumber())
                .email(profile.getEmail())
                .faxExtension(profile.getFaxNumberExtension())
                .faxNumber(profile.getFaxNumber())
                .fidelityCardNumber(profile.getAirMilesCardNumber())
                .firstName(profile.getFirstName())
                .gender(profile.getGender())
                .lastConnectionStoreNumber(profile.getFavoriteStoreNumber())
                .lastName(profile.getLastName())
                .phoneExtension(profile.getHomeNumberExtension())
                .phoneExtensionWork(profile.getOfficeNumberExtension())
                .phoneNumber(profile.getHomeNumber())
                .phoneNumberWork(profile.getOfficeNumber())
                .postalCode(profile.getPostalCode())
                .username(profile.getUserName())
                .propertyBag(new SimplifiedCustomerImpl.PropertyBagImpl.Builder()
                        .defaultSubstitutionPreference(profile.getPreferredSubstitutionOption())
                        .build())
                .build();
        // The caller's own profile instance is merged with the server's answer, saved and
        // published, so it becomes the current profile.
        return toProfileResult(profile, run(operationFactory.updateCustomerProfile(customer)));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<Subscription>>> fetchSubscriptions() {
        // The ids are the newsletter GUIDs of the current profile, so a profile must already be
        // loaded.
        return run(operationFactory.fetchSubscriptions(SubscriptionRequestBodyImpl.builder()
                .entityTypeName(SUBSCRIPTIONS_ENTITY_TYPE_NAME)
                .ids(applicationContext.getProfile().getNewsletterGuids())
                .scopeId(Banner.getCurrentBannerConfigurationId())
                .build()));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<UpdateSubscriptionsRequestBody>> updateSubscriptions() {
        // The subscription provider builds the body from its own state; the profile supplies only
        // the customer identifier.
        return run(operationFactory.updateSubscriptions(applicationContext.getProfile().getIdentifier(),
                subscriptionProvider.buildUpdateSubscriptionsRequest()));
    }

    /**
     * An invalid card comes back as an error carrying the server's validation message.
     */
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<ValidateAirMilesResult>> validateAirMilesCardNumber(String airMilesCardNumber, String storeId) {
        // The card is checked against the current profile's email.
        return run(operationFactory.validateCardNumber(applicationContext.getProfile().getEmail(), airMilesCardNumber))
                .map(operationResult -> {
                    // Transport and API errors pass through unchanged.
                    if (!operationResult.isSuccess()) {
                        return new SCRATCHOperationResultResponse<ValidateAirMilesResult>(operationResult.getErrors());
                    }
                    final ValidateCardNumberResponse response = operationResult.getSuccessValue();
                    if (response == null || !response.isValid()) {
                        // An invalid card or an empty body becomes an error with code 0; the
                        // message is the server's validation text, or null when no body came back.
                        return SCRATCHOperationResultResponse.<ValidateAirMilesResult>createErred(0, response == null ? null : response.validationMessage());
                    }
                    final ValidateAirMilesResultImpl validateAirMilesResult = new ValidateAirMilesResultImpl();
                    // Only a valid card reaches this point, so the result is always marked valid.
                    validateAirMilesResult.setIsValid(true);
                    return SCRATCHOperationResultResponse.<ValidateAirMilesResult>createSuccessful(validateAirMilesResult);
                });
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Boolean>> updateShouldReceiveNotifications(boolean shouldReceiveNotifications) {
        // Works on a copy, so the published profile changes only if the server accepts the
        // setting.
        final Profile profile = new Profile(applicationContext.getProfile());
        profile.setNotificationsEnabled(shouldReceiveNotifications);
        return run(notificationsHttpOperationFactory.configureNotifications(ConfigureNotificationRequestBodyImpl.builder()
                .mobileNotificationsEnabled(shouldReceiveNotifications)
                .build())).map(operationResult -> {
                    if (!operationResult.isSuccess()) {
                        return new SCRATCHOperationResultResponse<Boolean>(operationResult.getErrors());
                    }
                    // Saved and published only on success; on failure the copy is dropped and the
                    // current profile keeps its old flag.
                    profile.save(keyValueStorage);
                    applicationContext.setProfile(profile);
                    return SCRATCHOperationResultResponse.createSuccessful(shouldReceiveNotifications);
                });
    }

    /**
     * Keeps the customer token of a sign-in, marks the user as signed in, then fetches the profile
     * before answering. The one answer is the outcome (callers take the first event).
     */
    private SCRATCHObservable<CallbackResultViewData<LoginViewData>> signIn(SCRATCHHttpOperation<AuthenticationResponseOverture> operation) {
        final SCRATCHObservableImpl<CallbackResultViewData<LoginViewData>> result = new SCRATCHObservableImpl<>(true);
        run(operation).first().subscribe((token, operationResult) -> {
            // A success without a body counts as a failure, the same as an error.
            if (!operationResult.isSuccess() || operationResult.getSuccessValue() == null) {
                result.notifyEvent(new CallbackResultViewDataImpl<>(errorMessage(operationResult)));
                return;
            }
            // Stored before the profile fetch, so if that fetch fails the session stays signed in
            // and only the answer reports the error.
            storeSession(operationResult.getSuccessValue().token(), new UserIGA(false));
            // Not awaited, so the favourite store request and the profile request run side by
            // side.
            publishFavouriteStore();
            fetchCustomerProfile().first().subscribe((profileToken, profileResult) -> {
                if (!profileResult.isSuccess()) {
                    result.notifyEvent(new CallbackResultViewDataImpl<>(errorMessage(profileResult)));
                    return;
                }
                final Profile profile = applicationContext.getProfile();
                // The flags are signed in, no favourite store id yet and no Air Miles card yet;
                // for example, a profile with a store but no card gives (true, false, true).
                result.notifyEvent(new CallbackResultViewDataImpl<LoginViewData>(new LoginViewDataImpl(true,
                        profile.getFavoriteStoreId() == null,
                        profile.getAirMilesCardNumber() == null)));
            });
        });
        return result;
    }

    /**
     * Writes the user to storage and to the context, then the token; the cached path in
     * authenticate later reads both back.
     */
    private void storeSession(String token, UserIGA user) {
        final AuthenticationInfo authenticationInfo = applicationContext.getAuthenticationInfo();
        user.save(keyValueStorage);
        applicationContext.setUser(user);
        authenticationInfo.setToken(token);
        authenticationInfo.save(keyValueStorage);
    }

    private void publishState(SCRATCHObservableImpl<AuthenticationState> result) {
        // The state is read from the context and set back explicitly, so it is recorded as the
        // current state before the caller hears it.
        final AuthenticationState state = applicationContext.getAuthenticationState();
        applicationContext.setAuthenticationState(state);
        // A guest has a favourite store too, so it is published for any state except
        // not_authentified.
        if (state != AuthenticationState.not_authentified) {
            publishFavouriteStore();
        }
        result.notifyEvent(state);
    }

    /**
     * The favourite store of the user now authenticated (a guest's is the banner's featured store)
     * is fetched by the store service and published in the application context, where the cart,
     * the flyer and the screens read it.
     */
    private void publishFavouriteStore() {
        // Returns at once until setStoreService has run.
        if (storeService == null) {
            return;
        }
        storeService.getFavouriteStore().first().subscribe((token, storeResult) -> {
            // A failed or empty lookup leaves the store published earlier in place.
            if (storeResult.isSuccess() && storeResult.getSuccessValue() != null) {
                applicationContext.setFavouriteStore(storeResult.getSuccessValue());
            }
        });
    }

    /**
     * On success the profile takes the returned customer's values and is saved and published.
     */
    private SCRATCHObservable<SCRATCHOperationResult<Profile>> toProfileResult(final Profile profile, SCRATCHObservable<SCRATCHOperationResult<Customer>> customerResult) {
        return customerResult.map(operationResult -> {
            // Errors pass through, and the profile is left untouched.
            if (!operationResult.isSuccess()) {
                return new SCRATCHOperationResultResponse<Profile>(operationResult.getErrors());
            }
            // A success with no body still saves, refreshes and republishes the unchanged profile.
            if (operationResult.getSuccessValue() != null) {
                profile.update(operationResult.getSuccessValue());
            }
            profile.save(keyValueStorage);
            profile.updateProperties(dynamicItchPropertyResolver);
            applicationContext.setProfile(profile);
            return SCRATCHOperationResultResponse.<Profile>createSuccessful(profile);
        });
    }

    /**
     * Turns any operation result into a yes-or-error callback: success with any value gives TRUE,
     * and failure gives the mapped message.
     */
    private static <T> SCRATCHObservable<CallbackResultViewData<Boolean>> toCallbackResult(SCRATCHObservable<SCRATCHOperationResult<T>> operationResult) {
        return operationResult.map(result -> result.isSuccess()
                ? new CallbackResultViewDataImpl<>(Boolean.TRUE)
                : new CallbackResultViewDataImpl<Boolean>(errorMessage(result)));
    }

    /**
     * The message of the API's error body (the operations keep the body whole).
     */
    private static String errorMessage(SCRATCHOperationResult<?> result) {
        // Only the first error is used, and an empty list or a null message gives an empty string.
        // The code and message are rewrapped as an HTTP error so the Overture mapper can read the
        // body and return its message.
        final List<SCRATCHOperationError> errors = result.getErrors();
        return errors == null || errors.isEmpty() || errors.get(0).getMessage() == null ? ""
                : new OvertureAPIErrorMappingStrategy().mapErrors(new SCRATCHHttpError(errors.get(0).getCode(), errors.get(0).getMessage(), null)).get(0).getMessage();
    }

    /**
     * Starts the operation; the returned observable keeps its single result for late subscribers.
     */
    private static <T> SCRATCHObservable<SCRATCHOperationResult<T>> run(SCRATCHHttpOperation<T> operation) {
        // Subscribes before start so even an immediate finish is caught; first() keeps only one
        // finish event.
        final SCRATCHObservableImpl<SCRATCHOperationResult<T>> result = new SCRATCHObservableImpl<>(true);
        operation.didFinishEvent().first().subscribe((token, operationResult) -> result.notifyEvent(operationResult));
        operation.start();
        return result;
    }
}
