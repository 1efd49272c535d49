/*
 * Drives app start-up each time the app comes to the foreground and publishes the outcome on one
 * observable of initialization view data. When the network is reachable, it downloads the
 * killswitch configuration and updates the feature set from it. It then either enters maintenance
 * mode, or stores the remote endpoint, probes it with a diagnostic call, authenticates, loads
 * configuration and waits for both before announcing readiness. Without network it tries an
 * offline authentication instead. Going to background cancels every pending step, and each
 * readiness event passes a privacy check before it is published.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.api.RemoteConfigurationHttpOperationFactory;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.DiagnosticHttpOperationFactory;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.bootstrap.PropertyResolverUtils;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.impl.AppInitializationViewDataImpl;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.RemoteConfigurationResponse;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.InitializationService;
import com.pelranex.service.ShoppingListService;

import javax.annotation.Nonnull;

public class InitializationServiceIGA implements InitializationService {
    private static final String TAG = InitializationServiceIGA.class.getName();
    private static final String KEY_HAS_SEEN_LOGIN = "hasSeenLogin";
    /**
     * Carries start-up results: success events hold AppInitializationViewData, and failures hold a
     * localized message.
     */
    private final SCRATCHObservableImpl<CallbackResultViewData<AppInitializationViewData>> observable = new SCRATCHObservableImpl<>(true);
    private final ShoppingListService shoppingListService;
    private final AuthenticationServiceIGA authenticationServiceIGA;
    private final ConfigurationService configurationService;
    private final LocalizedStringSource localizedStringSource;
    private final StoreHttpOperationFactoryOverture storeHttpOperationFactoryOverture;
    private final DynamicItchPropertyResolver dynamicItchPropertyResolver;
    private final DiagnosticHttpOperationFactory diagnosticHttpOperationFactory;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final RemoteConfigurationHttpOperationFactory remoteConfigurationHttpOperationFactory;
    @Nonnull
    private SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    /**
     * The killswitch request in flight, or null. It is kept so a later foreground or a background
     * transition can cancel it.
     */
    private SCRATCHOperation<RemoteConfigurationResponse> killSwitchOperation;
    /**
     * These tokens belong to the reachability and ready listeners created in onForeground. They
     * are kept so repeated transitions cancel the old listeners instead of stacking duplicates.
     */
    private SCRATCHObservable.Token connectivitySubscriptionToken;
    private SCRATCHObservable.Token readySubscriptionToken;
    private final ConnectivityController connectivityController;
    private final FeatureSetService featureSetService;
    private final SCRATCHPrivacySettings privacySettings;
    private final ItchPropertyResolver propertyResolver;

    /**
     * Package-private so the provider in the same package can build it. It only stores
     * dependencies and listens to application state; start-up begins when a FOREGROUND state
     * arrives.
     */
    InitializationServiceIGA(AuthenticationServiceIGA authenticationServiceIGA,
                             ConfigurationService configurationService,
                             LocalizedStringSource localizedStringSource,
                             StoreHttpOperationFactoryOverture storeHttpOperationFactoryOverture,
                             DynamicItchPropertyResolver dynamicItchPropertyResolver,
                             ShoppingListService shoppingListService,
                             DiagnosticHttpOperationFactory diagnosticHttpOperationFactory,
                             SCRATCHKeyValueStorage keyValueStorage,
                             RemoteConfigurationHttpOperationFactory remoteConfigurationHttpOperationFactory,
                             SCRATCHApplicationState scratchApplicationState,
                             ConnectivityController connectivityController,
                             FeatureSetService featureSetService,
                             SCRATCHPrivacySettings privacySettings,
                             ItchPropertyResolver propertyResolver) {

        this.shoppingListService = shoppingListService;
        this.authenticationServiceIGA = authenticationServiceIGA;
        this.configurationService = configurationService;
        this.localizedStringSource = localizedStringSource;
        this.storeHttpOperationFactoryOverture = storeHttpOperationFactoryOverture;
        this.dynamicItchPropertyResolver = dynamicItchPropertyResolver;
        this.diagnosticHttpOperationFactory = diagnosticHttpOperationFactory;
        this.keyValueStorage = keyValueStorage;
        this.remoteConfigurationHttpOperationFactory = remoteConfigurationHttpOperationFactory;
        this.connectivityController = connectivityController;
        this.featureSetService = featureSetService;
        this.privacySettings = privacySettings;
        this.propertyResolver = propertyResolver;

        // The token of this subscription is never cancelled, so the listener lasts as long as the
        // service. States other than FOREGROUND and BACKGROUND are ignored.
        scratchApplicationState.getStateChangedObservable().subscribe((token, state) -> {
            if (state == SCRATCHApplicationState.State.FOREGROUND) {
                onForeground();
            } else if (state == SCRATCHApplicationState.State.BACKGROUND) {
                onBackground();
            }
        });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AppInitializationViewData>> getInitializationObservable() {
        return observable;
    }

    @Override
    public void setLoginScreenSeen() {
        // Records that the login screen was seen, then publishes a ready, non-maintenance event
        // without waiting for authentication or configuration.
        keyValueStorage.putBoolean(KEY_HAS_SEEN_LOGIN, true);
        notifyReadyState(new AppInitializationViewDataImpl.Builder()
                .appReady(true)
                .inMaintenanceMode(false));
    }

    private void onForeground() {
        // Earlier listeners are cancelled first, so each foreground leaves one reachability
        // listener and one ready listener.
        cancelConnectivityObservableSubscription();
        if (readySubscriptionToken != null) {
            readySubscriptionToken.cancel();
        }
        // Skips error and not-ready events. The first successful ready event cancels this listener
        // and refreshes the shopping lists; when the user is logged in, the lists are fetched only
        // after the first customer profile arrives.
        readySubscriptionToken = observable.subscribe((token, viewData) -> {
            if (viewData.isSuccess() && viewData.getResult().isAppReady()) {
                token.cancel();

                if (authenticationServiceIGA.getAuthenticationState() == AuthenticationState.logged_in) {
                    authenticationServiceIGA.fetchCustomerProfile().first().subscribe(((token1, customerProfile) ->
                            shoppingListService.fetchShoppingLists()
                    ));
                } else {
                    shoppingListService.fetchShoppingLists();
                }
            }
        });

        // A reachable event cancels this listener and starts the killswitch flow once. Unreachable
        // events leave the listener alive, so each one triggers another offline start attempt
        // until the network returns.
        connectivitySubscriptionToken = connectivityController.getReachabilityStateObservable().subscribe((token, viewData) -> {
            if (viewData.getResult().isReachable()) {
                SCRATCHLogger.i(TAG, "Network reachable");
                SCRATCHLogger.i(TAG, "Starting killswitch process...");
                token.cancel();
                startKillswitchProcess();
            } else {
                SCRATCHLogger.w(TAG, "Couldn't start killswitch process because there's no network. Attempting to start app in offline mode.");
                startInOfflineModeIfPossible();
            }
        });
    }

    private void onBackground() {
        // Tears down the whole start-up chain, including any authentication in progress. Unlike
        // onForeground, it also nulls readySubscriptionToken.
        cancelConnectivityObservableSubscription();
        if (readySubscriptionToken != null) {
            readySubscriptionToken.cancel();
            readySubscriptionToken = null;
        }
        cancelCurrentKillswitchOperation();
        cancelInitializeSubscription();
        authenticationServiceIGA.cancelAuthentication();
    }

    private void startDiagnosticProcess(String baseUrl) {
        // Whatever the probe's outcome, the flow goes on to authenticate; only a successful probe
        // makes baseUrl the active endpoint.
        diagnosticHttpOperationFactory.getBasicDiagnostic().then(
                diagnosticInfo -> handleDiagnoticSuccess(baseUrl),
                error -> handleDiagnosticError(baseUrl, error));
        SCRATCHLogger.i(TAG, "Starting server diagnostic process for url " + baseUrl);
    }

    private void handleDiagnoticSuccess(String baseUrl) {
        SCRATCHLogger.i(TAG, baseUrl + " is responding. Overriding the base url");
        // The base URL is overridden only after that server has responded; the error path keeps
        // the value that is already there.
        dynamicItchPropertyResolver.put("baseUrl", baseUrl);
        authenticate();
    }

    private void handleDiagnosticError(String baseUrl, SCRATCHOperationError error) {
        HttpHelper.printError(TAG, error);
        SCRATCHLogger.w(TAG, baseUrl + " is not responding. Falling back on default base url");
        authenticate();
    }

    private void authenticate() {
        SCRATCHLogger.i(TAG, "Starting authentication process and retry as needed...");
        // The listener is attached before authentication starts. The first state other than
        // not_authentified cancels it and starts loading configuration.
        authenticationServiceIGA.getAuthenticationStateObservable().subscribe(((token, state) -> {
            if (state != AuthenticationState.not_authentified) {
                token.cancel();
                configurationService.loadConfiguration();
            }
        }));
        authenticationServiceIGA.authenticate(true, false);

        SCRATCHLogger.i(TAG, "Starting app initialization...");
        // initialize runs right away; the combined subscription in doInitialize does the waiting
        // for authentication state and configuration.
        initialize();
    }

    /**
     * Restarts the killswitch download and cancels any earlier request. A maintenance response
     * publishes a maintenance event and ends the flow. Any other successful response stores its
     * endpoint URL and anonymous token. A failed download keeps the current baseUrl and logs it,
     * and a cancelled result stops everything.
     */
    private void startKillswitchProcess() {
        cancelCurrentKillswitchOperation();
        killSwitchOperation = remoteConfigurationHttpOperationFactory.fetchKillSwitchConfiguration();
        // first() makes the finish handler run once. It is attached before start() below.
        killSwitchOperation.didFinishEvent().first().subscribe((token, result) -> {
            // Starts as the configured base URL; it is replaced by the response's endpoint URL
            // only in the non-maintenance success case.
            String baseUrl = (String) dynamicItchPropertyResolver.get("baseUrl");
            if (result.isSuccess()) {
                SCRATCHLogger.i(TAG, "Killswitch configuration file successfully downloaded");

                RemoteConfigurationResponse response = result.getSuccessValue();
                featureSetService.updateFeatureSet(response);
                if (response.maintenanceMode()) {
                    SCRATCHLogger.i(TAG, "Activate maintenance mode");
                    // appReady reflects whether any authentication state already exists: any state
                    // other than not_authentified gives true, and not_authentified gives false.
                    notifyReadyState(new AppInitializationViewDataImpl.Builder()
                            .appReady(authenticationServiceIGA.getAuthenticationState() != AuthenticationState.not_authentified)
                            .inMaintenanceMode(true));
                    return;
                } else {
                    baseUrl = response.endpointUrl();
                    dynamicItchPropertyResolver.put("baseDiagnosticUrl", baseUrl);
                    dynamicItchPropertyResolver.put("anonymousToken", response.anonymousToken());
                }
            } else if (!result.isCancelled()) {
                SCRATCHLogger.e(TAG, "Failed downloading killswitch configuration file from S3 on app started");
                SCRATCHLogger.i(TAG, "Base url is " + baseUrl);
                HttpHelper.printErrors(TAG, result);
            }

            if (!result.isCancelled()) {
                // Diagnostics run only when a baseDiagnosticUrl is present. After a failed
                // download, one still held by the resolver from an earlier run leads to a
                // diagnostic of the current baseUrl.
                if (dynamicItchPropertyResolver.get("baseDiagnosticUrl") == null) {
                    SCRATCHLogger.w(TAG, "Authenticating without starting the diagnostic process because the call to the killswitch has failed");
                    authenticate();
                } else {
                    startDiagnosticProcess(baseUrl);
                }
            }
        });

        SCRATCHLogger.i(TAG, "Downloading killswitch configuration file from S3...");
        // Started only after the finish handler above is attached.
        killSwitchOperation.start();
    }

    /**
     * Combines the latest authentication state with the configuration-ready value and judges each
     * emission. A not_authentified state publishes a cannot-initialize error, and a null
     * configuration publishes a config error; otherwise the featured store is fetched. Error
     * events do not end the subscription, so a later emission can still succeed.
     */
    private void doInitialize(AppInitializationViewDataImpl.Builder viewDataBuilder) {
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> requiredAuthenticationState = builder.addObservable(authenticationServiceIGA.getAuthenticationStateObservable());
        SCRATCHObservableCombineLatest.TypedValue<Configuration> requiredConfiguration = builder.addObservable(configurationService.getConfigurationReadyObservable());

        // Registered with subscriptionManager, so cancelInitializeSubscription tears it down once
        // the app is ready or goes to background.
        builder.build().subscribe(subscriptionManager, this, (values, model) -> {
            AuthenticationState resolvedState = requiredAuthenticationState.getFromArray(values);
            Configuration resolvedConfiguration = requiredConfiguration.getFromArray(values);

            if (resolvedState == AuthenticationState.not_authentified) {
                SCRATCHLogger.w(TAG, "User not authenticated, cannot assert app is initialized");
                notifyReadyStateInError(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_CANNOT_INITIALIZE_APP));

            } else if (resolvedConfiguration == null) {
                SCRATCHLogger.w(TAG, "Configuration not loaded, cannot assert app is initialized");
                notifyReadyStateInError(localizedStringSource.get(LocalizedString.CONFIG_FETCH_ERROR));

            } else {
                SCRATCHLogger.i(TAG, "User authenticated & configuration loaded, fetching default store name");

                // The store number is read from configurationService rather than from
                // resolvedConfiguration. Each valid emission starts its own request until one
                // finishes and cancels the combined subscription.
                SCRATCHOperation<StoreDetailOverture> featuredStoreOperation = storeHttpOperationFactoryOverture.getStoreByNumber(configurationService.getConfiguration().getFeaturedStore());
                featuredStoreOperation.didFinishEvent().first().subscribe((token, result) -> {
                    // A failed store lookup does not block start-up: the name is simply not
                    // stored, and the app is still announced ready.
                    if (result.isSuccess()) {
                        dynamicItchPropertyResolver.put("favoriteStoreName", result.getSuccessValue().name());
                    }
                    SCRATCHLogger.i(TAG, "User authenticated & configuration loaded, app ready");
                    notifyReadyState(viewDataBuilder.appReady(true));
                    cancelInitializeSubscription();
                });
                featuredStoreOperation.start();
            }
        });
    }

    private void notifyReadyStateInError(String message) {
        // Publishes a failure that carries only the localized message.
        observable.notifyEvent(new CallbackResultViewDataImpl<>(message));
    }

    private void notifyReadyState(AppInitializationViewDataImpl.Builder viewDataBuilder) {
        // Asynchronous: the event is published only after the first privacy value arrives, and
        // callers pass the builder unbuilt. The prompt flag is the AND of both checks; for
        // example, settings that want display (true) while the resolver reports them inactive
        // (false) give showPrivacyPrompt false.
        SCRATCHPromise.fromSingle(privacySettings.shouldDisplayPrivacySettings().first()).onSuccess(
                showPrivacyPrompt -> observable.notifyEvent(new CallbackResultViewDataImpl<>(viewDataBuilder.showPrivacyPrompt(showPrivacyPrompt && PropertyResolverUtils.arePrivacySettingsActive(propertyResolver)).build()))
        );
    }

    private void startInOfflineModeIfPossible() {
        // Uses only the first state returned. Any state other than not_authentified starts
        // configuration loading and publishes ready at once, without waiting for the
        // configuration; not_authentified publishes nothing.
        authenticationServiceIGA.authenticate(false, true)
                .first()
                .subscribe((token, athenticationState) -> {
                    if (athenticationState == AuthenticationState.not_authentified) {
                        SCRATCHLogger.i(TAG, "Unable to load authentication data, cannot start app in offline mode");
                    } else {
                        configurationService.loadConfiguration();
                        notifyReadyState(new AppInitializationViewDataImpl.Builder().appReady(true));
                    }
                });
    }

    private void cancelCurrentKillswitchOperation() {
        // Nulling the field after cancelling makes a second call a no-op.
        if (killSwitchOperation != null) {
            killSwitchOperation.cancel();
            killSwitchOperation = null;
            SCRATCHLogger.i(TAG, "Cancelled current killswitch operation");
        }
    }

    private void cancelConnectivityObservableSubscription() {
        // Nulling the token makes repeated calls harmless.
        if (connectivitySubscriptionToken != null) {
            connectivitySubscriptionToken.cancel();
            connectivitySubscriptionToken = null;
        }
    }

    private void cancelInitializeSubscription() {
        // Cancels every subscription the manager holds, then installs a fresh manager so later
        // doInitialize calls register with it and not with the cancelled one.
        subscriptionManager.cancel();
        subscriptionManager = new SCRATCHSubscriptionManager();
    }

    private void initialize() {
        // Starts from an empty builder; the eventual ready event sets appReady and nothing about
        // maintenance mode.
        AppInitializationViewDataImpl.Builder viewDataBuilder = new AppInitializationViewDataImpl.Builder();
        doInitialize(viewDataBuilder);
    }
}
