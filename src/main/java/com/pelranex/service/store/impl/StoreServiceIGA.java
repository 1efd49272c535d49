/*
 * Implements the store service over HTTP operations from a store operation factory, with the user
 * profile and favourite store kept in the shared application context. Lookups such as nearest
 * stores, store by number, payment methods and payment providers start an operation and return its
 * result as a promise or an observable. Setting a favourite store runs in sequence: fetch the
 * store, write it into the profile, push the profile to the server, then transfer the cart if the
 * store number changed. The caller learns the outcome through one observable that the last step
 * notifies. Started operations are kept in one subscription manager, which is cancelled when the
 * service is finalized.
 */
package com.pelranex.service.store.impl;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequestImpl;
import com.pelranex.api.error.HttpError;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.context.iga.Profile;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.AcceptedPaymentMethod;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Cart;
import com.pelranex.model.Coordinates;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.NearestStoreForDeliveryImpl;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.PaymentProvider;
import com.pelranex.model.SupportedPaymentProvidersResponse;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.store.operation.factory.StoreOperationFactory;
import com.pelranex.util.payment.PaymentUtil;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class StoreServiceIGA implements StoreService {

    /**
     * Log tag for SCRATCHLogger calls and for HttpHelper.printErrors on failed store and cart
     * results.
     */
    private static final String TAG = StoreServiceIGA.class.getName();

    /**
     * Collects operations started by this service, both directly and through
     * startOperationAndGetPromise, so that one cancel in finalize stops any that are still
     * running.
     */
    private final SCRATCHSubscriptionManager objectLifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();

    private final ShoppingCartService shoppingCartService;
    private final StoreHttpOperationFactoryOverture storeHttpOperationFactory;
    private final ApplicationContext applicationContext;
    private final AuthenticationServiceIGA authenticationService;
    private final DynamicItchPropertyResolver dynamicItchPropertyResolver;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final AnalyticsService analyticsService;
    private final StoreOperationFactory storeOperationFactory;
    private final ErrorReportingService errorReportingService;

    /**
     * Takes every collaborator from the caller and creates none itself.
     */
    StoreServiceIGA(StoreHttpOperationFactoryOverture storeHttpOperationFactory, ApplicationContext applicationContext, AuthenticationServiceIGA authenticationService, DynamicItchPropertyResolver dynamicItchPropertyResolver,
                    SCRATCHKeyValueStorage keyValueStorage, AnalyticsService analyticsService, ShoppingCartService shoppingCartService,
                    StoreOperationFactory storeOperationFactory, ErrorReportingService errorReportingService) {
        this.shoppingCartService = shoppingCartService;
        this.storeHttpOperationFactory = storeHttpOperationFactory;
        this.applicationContext = applicationContext;
        this.authenticationService = authenticationService;
        this.dynamicItchPropertyResolver = dynamicItchPropertyResolver;
        this.keyValueStorage = keyValueStorage;
        this.analyticsService = analyticsService;
        this.storeOperationFactory = storeOperationFactory;
        this.errorReportingService = errorReportingService;
        // Gives the authentication service a reference back to this service; it runs last, after
        // every field is assigned.
        authenticationService.setStoreService(this);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Cancellation runs after the superclass finalize and stops every operation still held by
        // the manager.
        SCRATCHCancelableUtil.safeCancel(objectLifecycleBoundSubscriptionManager);
    }

    @Override
    @Nonnull
    public SCRATCHPromise<List<NearestStoreForDelivery>> getNearestStoresForDelivery(final String address, @Nullable final Coordinates coordinates) {
        // The request map always has postalCode; latitude and longitude are added only when
        // coordinates are given.
        final Map<String, Object> requestConfigMap = new HashMap<>();
        if (coordinates != null) {
            requestConfigMap.put("latitude", coordinates.latitude());
            requestConfigMap.put("longitude", coordinates.longitude());
        }
        // The value named address is sent under the postalCode key, as the interface parameter
        // name says.
        requestConfigMap.put("postalCode", address);
        
        // Runs the HTTP operation under the service's subscription manager and maps the resolved
        // list through toNearestStores, which uses the same coordinates.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(storeHttpOperationFactory.getNearestStoresForDelivery(requestConfigMap), objectLifecycleBoundSubscriptionManager)
                .map(toNearestStores(coordinates));
    }

    /**
     * With coordinates, the list passes through unchanged; without them, every store is rebuilt
     * with no distance, so callers never see a distance for a search that had no location. An
     * empty list maps to an empty list.
     */
    private SCRATCHFunction<List<NearestStoreForDelivery>, List<NearestStoreForDelivery>> toNearestStores(@Nullable final Coordinates coordinates) {
        return stores -> coordinates != null ? stores : Stream.of(stores).map(toNearestStoreWithoutDistance()).toList();
    }

    /**
     * Copies each store through its builder and changes only distanceInKm, to null.
     */
    private Function<NearestStoreForDelivery, NearestStoreForDelivery> toNearestStoreWithoutDistance() {
        return delivery -> NearestStoreForDeliveryImpl.builder(delivery).distanceInKm(null).build();
    }

    @Override
    @Nonnull
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getFavouriteStore() {
        // Waits for the first authentication state other than not_authentified, so no store
        // request is made while the user is still unauthenticated, and first() makes it a single
        // lookup.
        return applicationContext.getAuthenticationStateObservable()
                .filter(SCRATCHFilters.isNotEqualTo(AuthenticationState.not_authentified))
                .first()
                .switchMap(new SCRATCHFunctionWithWeakParent<AuthenticationState, SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>>, StoreServiceIGA>(this) {
                    @Override
                    protected SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> apply(AuthenticationState param, StoreServiceIGA store) {
                        // One of two factory operations is chosen from the authentication state.
                        SCRATCHOperation<StoreDetailOverture> operation;
                        if (param == AuthenticationState.authentified) {
                            operation = store.storeOperationFactory.makeGetAnonymousUserFavoriteStoreDetailOperation();
                        } else {
                            operation = store.storeOperationFactory.makeGetLoggedInUserFavoriteStoreDetailOperation();
                        }
                        // The operation is started before it is registered and before its finish
                        // event is returned, so the caller subscribes to an operation that is
                        // already running.
                        operation.start();

                        // Registering the operation ties it to the service's lifetime, so finalize
                        // can cancel it.
                        store.objectLifecycleBoundSubscriptionManager.add(operation);
                        return operation.didFinishEvent();
                    }

                    // Used when the service is no longer reachable through the weak reference: the
                    // caller gets one error result instead of a stream with no values.
                    @Override
                    protected SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> defaultValue() {
                        SCRATCHError scratchError = new SCRATCHError(0, "Could not fetch favorite store");
                        return SCRATCHSingleValueObservable.from(new SCRATCHOperationResultResponse<>(scratchError));
                    }
                });
    }

    @Override
    @Nonnull
    public SCRATCHObservable<StoreDetailOverture> getFavouriteStoreDetailObservable() {
        // Passes through the application context's favourite store observable; setFavouriteStore
        // updates it only after a cart transfer succeeds.
        return applicationContext.getFavouriteStore();
    }


    /**
     * Logs the original errors, but the observable receives only a generic error with code 11000,
     * not the errors from the HTTP call.
     */
    private <T> void notifyFetchStoreError(final SCRATCHOperationResult<StoreDetailOverture> result, final SCRATCHObservableImpl<SCRATCHOperationResult<T>> observable){
        HttpHelper.printErrors(TAG, result);
        observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(11000, "Can't download store")));
    }

    @Override
    @Nonnull
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> setFavouriteStore(final String storeNumber) {
        // The observable returned to the caller; it receives exactly one event, either from
        // notifyFetchStoreError or from the profile and cart steps that follow a fetch.
        final SCRATCHObservableImpl<SCRATCHOperationResult<StoreDetailOverture>> observable = new SCRATCHObservableImpl<>(true);
        SCRATCHOperation<StoreDetailOverture> operation = storeHttpOperationFactory.getStoreByNumber(storeNumber);
        // Subscribing before start() means the finish event cannot fire before a listener exists;
        // first() drops the subscription after one result.
        operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, StoreServiceIGA>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<StoreDetailOverture> result, StoreServiceIGA storeService) {
                // A successful fetch moves on to the profile update, which notifies the observable
                // later; a failed one notifies at once, and the profile is not changed.
                if (result.isSuccess()) {
                    storeService.updateProfileAndTransferCart(result.getSuccessValue(), observable);
                } else {
                    storeService.notifyFetchStoreError(result, observable);
                }
            }
        });

        operation.start();

        return observable;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getStoreByNumber(final String storeNumber) {
        // Relays the first result of the store lookup, success or error, unchanged to the caller.
        final SCRATCHObservableImpl<SCRATCHOperationResult<StoreDetailOverture>> storeDetailOverture = new SCRATCHObservableImpl<>(true);

        SCRATCHOperation<StoreDetailOverture> operation = storeHttpOperationFactory.getStoreByNumber(storeNumber);
        // Attached before start() at the end of the method, so the finish event has a listener;
        // with the weak parent, nothing is relayed if the service has already been collected.
        operation.didFinishEvent().first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, StoreServiceIGA>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<StoreDetailOverture> storeDetailOvertureSCRATCHOperationResult, StoreServiceIGA storeService) {
                        storeDetailOverture.notifyEvent(storeDetailOvertureSCRATCHOperationResult);
                    }
                });

        operation.start();
        return storeDetailOverture;
    }

    @Override
    @Nonnull
    public SCRATCHPromise<List<PaymentMethod>> getPaymentMethods(final List<String> ids, final String fulfillmentType, final String storeNumber, final String catalogId){
        // The request carries only the ids; the fulfillment type, store and catalog are applied
        // afterwards, in getPaymentMethodsForStore.
        final GetAcceptedPaymentMethodsByIdRequestImpl request = GetAcceptedPaymentMethodsByIdRequestImpl
                .builder()
                .ids(ids)
                .build();

        // A failed accepted-methods lookup becomes a rejection with code 16019 and the original
        // error is dropped; a failure inside getPaymentMethodsForStore is not caught by this
        // handler.
        return storeHttpOperationFactory.getAcceptedPaymentMethodsByIds(request)
                .onSuccessReturn(acceptedPaymentMethods -> getPaymentMethodsForStore(acceptedPaymentMethods, storeNumber, catalogId, fulfillmentType))
                .onErrorReturn(scratchOperationError -> SCRATCHPromise.rejected(new SCRATCHError(16019, "Accepted methods unavailable..")));
    }

    @Override
    @Nonnull
    public SCRATCHPromise<List<PaymentProvider>> getSupportedPaymentProviders() {
        // Takes only the current favourite store, the first value of its observable, and then
        // looks up that store's providers.
        return SCRATCHPromise.fromSingle(getFavouriteStoreDetailObservable().first())
                .onSuccessReturn(fetchFavoriteStoreSupportedPaymentProviders());
    }

    private SCRATCHFunction<StoreDetailOverture, SCRATCHPromise<List<PaymentProvider>>> fetchFavoriteStoreSupportedPaymentProviders() {
        // Starts the providers operation for the store number, under the lifecycle manager, and
        // unwraps the response into its provider list.
        return storeDetailOverture -> SCRATCHPromiseHelpers.startOperationAndGetPromise(
                storeHttpOperationFactory.getSupportedPaymentProviders(storeDetailOverture.number()),
                objectLifecycleBoundSubscriptionManager)
                .map(mapPaymentProviders());
    }

    private SCRATCHFunction<SupportedPaymentProvidersResponse, List<PaymentProvider>> mapPaymentProviders() {
        return SupportedPaymentProvidersResponse::paymentProviders;
    }

    /**
     * Requests online and upon-reception methods separately and merges them, online first. Each
     * request's error is reported and then replaced by an empty list, so one failed request still
     * yields the methods of the other, and two failures give an empty result.
     */
    private SCRATCHPromise<List<PaymentMethod>> getPaymentMethodsForStore(final List<AcceptedPaymentMethod> acceptedPaymentMethods, final String storeNumber, final String catalogId, final String fulfillmentType) {
        // onError only reports the error; the onErrorReturn below is what turns it into an empty
        // list.
        final SCRATCHPromise<List<PaymentMethod>> onlinePaymentPromise = storeHttpOperationFactory.getOnlinePaymentMethodsForStore(storeNumber, catalogId)
                .onError(scratchOperationError -> reportMissingPaymentProvider(scratchOperationError, storeNumber));

        final SCRATCHPromise<List<PaymentMethod>> uponReceptionPromise = storeHttpOperationFactory.getUponReceptionPaymentMethodsForStore(storeNumber, catalogId)
                .onError(scratchOperationError -> reportMissingPaymentProvider(scratchOperationError, storeNumber));

        // Combines the two already-recovered promises and takes the first pair, so the combined
        // promise resolves once both results are in.
        return SCRATCHPromise.fromSingle(new SCRATCHObservableCombinePair<>(onlinePaymentPromise.onErrorReturn(StoreServiceIGA::onErrorReturnEmptyPaymentMethodList),
                uponReceptionPromise.onErrorReturn(StoreServiceIGA::onErrorReturnEmptyPaymentMethodList)).first())
                .map(storeResults -> {
                    // A new list is built here so the second result can be appended without
                    // touching the list from the first promise.
                    final List<PaymentMethod> paymentMethods = new ArrayList<>(storeResults.first());
                    SCRATCHCollectionUtils.safeAddAll(paymentMethods, storeResults.second());
                    return filterPaymentMethods(acceptedPaymentMethods, paymentMethods, fulfillmentType);
                });
    }

    /**
     * Recovery for either payment-method request: any error resolves to an empty list.
     */
    private static SCRATCHPromise<List<PaymentMethod>> onErrorReturnEmptyPaymentMethodList(final SCRATCHOperationError scratchOperationError) {
        return SCRATCHPromise.resolved(Collections.emptyList());
    }

    private void reportMissingPaymentProvider(final SCRATCHOperationError e, final String storeNumber) {
        // Reports only errors that match INTERNAL_SERVER_ERROR, with code 16033 and the store
        // number attached; any other error is dropped silently, though it still becomes an empty
        // list.
        if (HttpError.INTERNAL_SERVER_ERROR.matches(e)) {
            errorReportingService.reportMissingPaymentProvider(new NativeCheckoutError(16033, "Missing Payment Provider",
                    Collections.singletonMap("Store Number", storeNumber)));
        }
    }

    /**
     * Keeps the payment methods allowed by the first accepted method whose fulfillment type
     * matches. With fulfillmentType "delivery" and paymentType "A|B", the methods equivalent to A
     * are added, then those equivalent to B. If none matches, or the accepted list is null or
     * empty, the result is empty.
     */
    private List<PaymentMethod> filterPaymentMethods(final List<AcceptedPaymentMethod> acceptedPaymentMethods, final List<PaymentMethod> paymentMethods, final String fulfillmentType) {
        final List<PaymentMethod> filteredPaymentMethods = new ArrayList<>();
        for (final AcceptedPaymentMethod acceptedPaymentMethod : SCRATCHCollectionUtils.nullSafe(acceptedPaymentMethods)) {
            // Skips entries with no property bag, no fulfillment type, a different fulfillment
            // type or no payment type; equals is case-sensitive.
            if (acceptedPaymentMethod.propertyBag() != null && acceptedPaymentMethod.propertyBag().fulfillmentType() != null && acceptedPaymentMethod.propertyBag().fulfillmentType().equals(fulfillmentType)
                    && acceptedPaymentMethod.propertyBag().paymentType() != null) {
                // The pipe must be escaped because split takes a regular expression; a plain "|"
                // would split between every character.
                final String[] split = acceptedPaymentMethod.propertyBag().paymentType().split("\\|");
                for (final String paymentType : split) {
                    for (final PaymentMethod paymentMethod : paymentMethods) {
                        if (PaymentUtil.isEquivalentPaymentType(paymentMethod, paymentType)) {
                            filteredPaymentMethods.add(paymentMethod);
                        }
                    }
                }
                // Only the first matching accepted method is used, and later entries with the same
                // fulfillment type are ignored.
                break;
            }
        }

        return filteredPaymentMethods;
    }

    /**
     * Snapshots the old favourite-store fields before overwriting them, so the failure branch
     * below can restore them exactly.
     */
    private void updateProfileAndTransferCart(final StoreDetailOverture newStore, final SCRATCHObservableImpl<SCRATCHOperationResult<StoreDetailOverture>> observable) {
        String newStoreId = newStore.id();
        String newStoreNumber = newStore.number();
        // Falls back to the store number when there is no scope id: with scopeId null and number
        // 123, the scope id stored is 123.
        String newFavoriteStoreScopeId = newStore.scopeId() != null ? newStore.scopeId() : newStoreNumber;
        String oldStoreId = applicationContext.getProfile().getFavoriteStoreId();
        String oldStoreNumber = applicationContext.getProfile().getFavoriteStoreNumber();
        String oldStoreScopeId = applicationContext.getProfile().getFavoriteStoreScopeId();

        String oldStoreAlternateId = applicationContext.getProfile().getFavoriteStoreAlternateId();
        String oldStoreName = applicationContext.getProfile().getFavoriteStoreName();
        // The display name is localized to the context's current language before it is stored, so
        // the profile holds a single string.
        String storeName = CultureHelper.localizedValue(newStore.displayName(), applicationContext.getLanguage());
        applicationContext.getProfile().setFavoriteStoreId(newStoreId);
        applicationContext.getProfile().setFavoriteStoreNumber(newStoreNumber);
        applicationContext.getProfile().setFavoriteStoreScopeId(newFavoriteStoreScopeId);
        applicationContext.getProfile().setFavoriteStoreName(storeName);
        // The alternate id is cleared, because the newly fetched store provides none to replace
        // it.
        applicationContext.getProfile().setFavoriteStoreAlternateId(null);

        // The profile already holds the new values when it is sent; only the first result is
        // handled.
        authenticationService.updateCustomerProfile(applicationContext.getProfile()).first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Profile>, StoreServiceIGA>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Profile> result, StoreServiceIGA storeService) {
                        if (result.isSuccess()) {
                            // After the server accepts the profile, properties are refreshed and
                            // the profile is saved locally, before any cart transfer begins.
                            storeService.applicationContext.getProfile().updateProperties(storeService.dynamicItchPropertyResolver);
                            storeService.applicationContext.getProfile().save(storeService.keyValueStorage);

                            // Compares the old number with the new one: a changed number triggers
                            // a cart transfer, while the same number only tracks the selection and
                            // notifies, without calling updateFavouriteStore.
                            if (!oldStoreNumber.equals(newStore.number())) {
                                storeService.transferCartAndNotify(newStore, oldStoreScopeId, observable);
                            } else {
                                storeService.analyticsService.trackFavoriteStoreSelection(newStore.name());
                                observable.notifyEvent(new SCRATCHOperationResultResponse<>(newStore));
                            }
                        } else {
                            // Restores id, number, scope id, name and alternate id, then saves, so the
                            // stored profile matches the server again. The first error is passed
                            // to the caller.
                            storeService.applicationContext.getProfile().setFavoriteStoreId(oldStoreId);
                            storeService.applicationContext.getProfile().setFavoriteStoreNumber(oldStoreNumber);
                            storeService.applicationContext.getProfile().setFavoriteStoreScopeId(oldStoreScopeId);
                            storeService.applicationContext.getProfile().setFavoriteStoreName(oldStoreName);
                            storeService.applicationContext.getProfile().setFavoriteStoreAlternateId(oldStoreAlternateId);
                            storeService.applicationContext.getProfile().updateProperties(storeService.dynamicItchPropertyResolver);
                            storeService.applicationContext.getProfile().save(storeService.keyValueStorage);
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(result.getErrors().get(0)));
                        }
                    }
                });

    }

    /**
     * Pushes the new store into the application context, which feeds
     * getFavouriteStoreDetailObservable.
     */
    private void updateFavouriteStore(StoreDetailOverture newStore) {
        SCRATCHLogger.d(TAG, "updateFavouriteStore - Store Number: " + newStore.number());
        applicationContext.setFavouriteStore(newStore);
    }

    /**
     * The cart is moved from the old store's scope id to the new store number; if this method were
     * skipped, the cart would stay with the old store.
     */
    private void transferCartAndNotify(final StoreDetailOverture newStore, final String oldFavouriteStoreScopeId, final SCRATCHObservableImpl<SCRATCHOperationResult<StoreDetailOverture>> observable) {
        //Transfer Cart
        shoppingCartService.transferShoppingCartFromStores(oldFavouriteStoreScopeId, newStore.number()).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, StoreServiceIGA>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, StoreServiceIGA storeService) {
                // On success, the context's favourite store is updated before analytics and
                // notification, so listeners already see the new store.
                if (cartSCRATCHOperationResult.isSuccess()) {
                    storeService.updateFavouriteStore(newStore);
                    storeService.analyticsService.trackFavoriteStoreSelection(newStore.name());
                    observable.notifyEvent(new SCRATCHOperationResultResponse<StoreDetailOverture>(newStore));
                } else {
                    // On failure, the errors are logged and the caller still receives the new
                    // store as a success value; the context's favourite store and analytics are
                    // left unchanged.
                    SCRATCHLogger.e(TAG, "Unable to transfer cart to new store.");
                    HttpHelper.printErrors(TAG, cartSCRATCHOperationResult);
                    observable.notifyEvent(new SCRATCHOperationResultResponse<StoreDetailOverture>(newStore));
                }
            }
        });
    }
}
