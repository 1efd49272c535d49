/*
 * Provides store data to the UI as observables of CallbackResultViewData, each carrying either a
 * view model or a localized error message. Nearest-store lookups combine three sources: an HTTP
 * store search, the favourite store from the application context, and the ready configuration. A
 * mapping function then filters and orders the stores. Store details chain a detail fetch into
 * key-personnel and offered-services fetches, whose results are merged into one detail view.
 * Setting the favourite delegates to StoreService, and failed results inside getStore are logged
 * under TAG through HttpHelper.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ObservableCombineN;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NearestStoresViewData;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.NearestStoresViewDataImpl;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;
import com.pelranex.controller.viewdata.impl.overture.StoreDetailViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.KeyPersonnel;
import com.pelranex.model.NearestStoresResponse;
import com.pelranex.model.OfferedServiceResponse;
import com.pelranex.model.Store;
import com.pelranex.model.StoreImpl;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.store.StoreService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class StoreControllerIGA implements StoreController {
    /**
     * Log tag passed to HttpHelper.printErrors when a fetch inside getStore fails.
     */
    private static final String TAG = StoreControllerIGA.class.getName();

    /**
     * Supplies the localized messages carried by error results.
     */
    private LocalizedStringSource localizedStringSource;
    /**
     * Creates the HTTP operations for store search, store detail, key personnel and offered
     * services; this class starts each operation it gets.
     */
    private StoreHttpOperationFactoryOverture httpOperationFactory;
    /**
     * Used only by setFavoriteStore to save the favourite store number.
     */
    private final StoreService storeService;
    /**
     * Source of the favourite store detail that getFavoriteStore maps into a summary.
     */
    private final ApplicationContext applicationContext;
    /**
     * Provides the configuration whose featured store number is filtered out of nearest-store
     * results.
     */
    private final ConfigurationService configurationService;

    /**
     * Package-private; StoreControllerIGA_ItchProvider builds instances and passes the
     * dependencies in this order.
     */
    StoreControllerIGA(
            StoreHttpOperationFactoryOverture httpOperationFactory,
            LocalizedStringSource localizedStringSource,
            StoreService storeService,
            ApplicationContext applicationContext,
            ConfigurationService configurationService
    ) {
        this.httpOperationFactory = httpOperationFactory;
        this.localizedStringSource = localizedStringSource;
        this.storeService = storeService;
        this.applicationContext = applicationContext;
        this.configurationService = configurationService;
    }

    /**
     * Returns an observable of the combined search, favourite store and configuration, mapped into
     * nearest-stores view data. searchTerm is compared against store postal codes,
     * includeFavoriteStore pins the favourite at the top, and fulfillmentMethodRequirement drops
     * stores lacking a service.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<NearestStoresViewData>> getNearestStores(final String searchTerm, double latitude, double longitude, int count, final boolean includeFavoriteStore, final StoreFulfillmentMethod fulfillmentMethodRequirement) {
        // The requested size is at least 20: count 5 asks for 20 stores, while count 35 asks for
        // 35. The mapping below never trims the list back to count, so callers can receive more
        // stores than they passed.
        SCRATCHOperation<NearestStoresResponse> fetchNearestStoresOperation = httpOperationFactory.getNearestStores(
                latitude, longitude,
                9999,
                Math.max(20, count)
        );
        // Started right away; the combine builder only listens to this operation's didFinishEvent.
        fetchNearestStoresOperation.start();

        // Each addObservable returns a TypedValue that later reads that source's slot from the
        // combined Object[] in the mapping function.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<NearestStoresResponse>> fetchNearestStoresResultTypedValue = builder.addObservable(fetchNearestStoresOperation.didFinishEvent());
        // The favourite store is combined even when includeFavoriteStore is false, and a failed
        // favourite result turns the whole lookup into an error in the mapping function.
        SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<StoreSummaryViewData>> fetchFavoriteStoreResultTypedValue = builder.addObservable(getFavoriteStore());
        SCRATCHObservableCombineLatest.TypedValue<Configuration> configurationTypedValue = builder.addObservable(configurationService.getConfigurationReadyObservable());

        return builder
                .build()
                .map(new FromCombineFetchNearestStoresAndFavoriteStoreAndConfigurationToNearestStoreViewDataFunction(fetchNearestStoresResultTypedValue, fetchFavoriteStoreResultTypedValue,
                        configurationTypedValue, searchTerm, includeFavoriteStore, fulfillmentMethodRequirement,  this));
    }

    /**
     * Fetches the store detail first, then its key personnel and offered services, and reports the
     * outcome on fetchAllObservable.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<StoreDetailViewData>> getStore(String storeId) {
        final SCRATCHOperation<StoreDetailOverture> fetchStoreDetailOperation = httpOperationFactory.getStore(storeId);
        final SCRATCHObservableImpl<CallbackResultViewData<StoreDetailViewData>> fetchAllObservable = new SCRATCHObservableImpl<>(true);

        // Subscribed before the start() call at the end of the method, so the callback is
        // registered before the detail operation can finish.
        fetchStoreDetailOperation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<StoreDetailOverture>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, @Nullable final SCRATCHOperationResult<StoreDetailOverture> storeDetailResult) {
                if (storeDetailResult != null && storeDetailResult.isSuccess()) {
                    final StoreDetailOverture storeDetailOverture = storeDetailResult.getSuccessValue();
                    final List<SCRATCHObservableImpl<SCRATCHOperationResult<KeyPersonnel>>> keyPersonnelObservables = new ArrayList<>();
                    final List<SCRATCHOperation<KeyPersonnel>> keyPersonnelOperations = new ArrayList<>();

                    // Stores without a key-personnel list make no per-person fetches and take the
                    // services-only branch below.
                    if (storeDetailOverture.propertyBag().keyPersonnels() != null) {
                        for (String keyPersonnelId : storeDetailOverture.propertyBag().keyPersonnels().value()) {
                            // Each person gets an operation plus a relay observable that forwards
                            // its result into the combined wait below. Operations are only
                            // collected here and are started after every subscription exists.
                            final SCRATCHOperation<KeyPersonnel> keyPersonnelOperation = httpOperationFactory.getKeyPersonnel(keyPersonnelId);
                            SCRATCHObservableImpl<SCRATCHOperationResult<KeyPersonnel>> keyPersonnelObservable = new SCRATCHObservableImpl<>(true);
                            keyPersonnelObservables.add(keyPersonnelObservable);
                            keyPersonnelOperations.add(keyPersonnelOperation);

                            keyPersonnelOperation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<KeyPersonnel>>() {
                                @Override
                                public void onEvent(SCRATCHObservable.Token token, @Nullable SCRATCHOperationResult<KeyPersonnel> keyPersonnelResult) {
                                    // A failure is logged but still forwarded, so the combined
                                    // wait still receives a value for that person; a null result
                                    // is forwarded without logging.
                                    if (keyPersonnelResult != null && !keyPersonnelResult.isSuccess()) {
                                        HttpHelper.printErrors(TAG, keyPersonnelResult);
                                    }
                                    keyPersonnelObservable.notifyEvent(keyPersonnelResult);
                                }
                            });
                        }
                    }

                    // Created for both branches below, but started only after their subscriptions
                    // are in place.
                    final SCRATCHOperation<OfferedServiceResponse> offeredServicesOperation = httpOperationFactory.getOfferedServices();

                    // With no personnel to wait for, only the first offered-services result is
                    // used. A failure here becomes a FETCH_STORE_ERROR result, whereas the
                    // combined branch still emits the store detail when services fail.
                    if (keyPersonnelObservables.isEmpty()) {
                        offeredServicesOperation.didFinishEvent().first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<OfferedServiceResponse>>() {
                            @Override
                            public void onEvent(SCRATCHObservable.Token token, @Nullable SCRATCHOperationResult<OfferedServiceResponse> offeredServicesResult) {
                                if (offeredServicesResult.isSuccess()) {
                                    OfferedServiceResponse offeredServiceResponse = offeredServicesResult.getSuccessValue();
                                    fetchAllObservable.notifyEvent(new CallbackResultViewDataImpl<StoreDetailViewData>(new StoreDetailViewDataImplOverture(storeDetailOverture, offeredServiceResponse.results(), new ArrayList<KeyPersonnel>())));
                                } else {
                                    HttpHelper.printErrors(TAG, offeredServicesResult);
                                    fetchAllObservable.notifyEvent(new CallbackResultViewDataImpl<StoreDetailViewData>(localizedStringSource.get(LocalizedString.FETCH_STORE_ERROR)));
                                }
                            }
                        });
                    } else {
                        // Gathers all personnel relays so the pair callback receives the services
                        // result together with every personnel result.
                        ObservableCombineN<SCRATCHOperationResult<KeyPersonnel>> combinedKeyPersonnel = new ObservableCombineN(keyPersonnelObservables);

                        new SCRATCHObservableCombinePair<>(offeredServicesOperation.didFinishEvent(), combinedKeyPersonnel).subscribe(new SCRATCHObservable.Callback<SCRATCHObservableCombinePair.PairValue<SCRATCHOperationResult<OfferedServiceResponse>, ObservableCombineN.NValue<SCRATCHOperationResult<KeyPersonnel>>>>() {
                            @Override
                            public void onEvent(SCRATCHObservable.Token token, @Nullable SCRATCHObservableCombinePair.PairValue<SCRATCHOperationResult<OfferedServiceResponse>, ObservableCombineN.NValue<SCRATCHOperationResult<KeyPersonnel>>> pairValue) {
                                if (pairValue != null) {
                                    SCRATCHOperationResult<OfferedServiceResponse> offeredServicesResult = pairValue.first();
                                    ObservableCombineN.NValue<SCRATCHOperationResult<KeyPersonnel>> nValue = pairValue.second();
                                    boolean operationSuccess = offeredServicesResult.isSuccess();

                                    // Personnel failures are logged only when services succeeded;
                                    // when services fail, only that failure is logged.
                                    if (operationSuccess) {
                                        for (SCRATCHOperationResult<KeyPersonnel> keyPersonnelSCRATCHOperationResult : nValue.getValues()) {
                                            if (!keyPersonnelSCRATCHOperationResult.isSuccess()) {
                                                HttpHelper.printErrors(TAG, keyPersonnelSCRATCHOperationResult);
                                            }
                                        }
                                    } else {
                                        HttpHelper.printErrors(TAG, offeredServicesResult);
                                    }

                                    if (operationSuccess) {
                                        OfferedServiceResponse offeredServiceResponse = offeredServicesResult.getSuccessValue();
                                        List<KeyPersonnel> keyPersonnelList = new ArrayList<>();

                                        // A null services list falls back to an empty list, but
                                        // the successful personnel are still passed on. Persons
                                        // whose success value is null are dropped; for example,
                                        // three personnel with one failure yields a list of two.
                                        if (offeredServiceResponse.results() != null) {
                                            for (SCRATCHOperationResult<KeyPersonnel> keyPersonnelSCRATCHOperationResult : nValue.getValues()) {
                                                if (keyPersonnelSCRATCHOperationResult.getSuccessValue() != null) {
                                                    keyPersonnelList.add(keyPersonnelSCRATCHOperationResult.getSuccessValue());
                                                }
                                            }

                                            fetchAllObservable.notifyEvent(new CallbackResultViewDataImpl<StoreDetailViewData>(new StoreDetailViewDataImplOverture(storeDetailOverture, offeredServiceResponse.results(), keyPersonnelList)));
                                        } else {
                                            fetchAllObservable.notifyEvent(new CallbackResultViewDataImpl<StoreDetailViewData>(new StoreDetailViewDataImplOverture(storeDetailOverture, new ArrayList<>(), keyPersonnelList)));
                                        }
                                    } else {
                                        // A services failure still emits the store detail, with
                                        // both the services and the personnel lists empty, instead
                                        // of an error.
                                        fetchAllObservable.notifyEvent(new CallbackResultViewDataImpl<StoreDetailViewData>(new StoreDetailViewDataImplOverture(storeDetailOverture, new ArrayList<>(), new ArrayList<KeyPersonnel>())));
                                    }

                                }
                            }
                        });
                    }


                    // Started only after all callbacks above are registered, so no finish event
                    // arrives before its listener exists.
                    offeredServicesOperation.start();
                    for (SCRATCHOperation<KeyPersonnel> operation : keyPersonnelOperations) {
                        operation.start();
                    }
                } else {
                    // A null or failed detail result ends here with FETCH_STORE_ERROR, and no
                    // personnel or services fetch is made.
                    HttpHelper.printErrors(TAG, storeDetailResult);
                    fetchAllObservable.notifyEvent(getStoreErrorCallbackViewData());
                }
            }
        });

        fetchStoreDetailOperation.start();

        // Returned before any result exists; callers receive the outcome when one of the branches
        // above notifies it.
        return fetchAllObservable;
    }

    /**
     * Casts the argument to StoreSummaryViewDataImpl to read the store number, so any other
     * implementation throws ClassCastException. Only the first result of the save is used: it
     * emits true on success, or the localized update-profile error otherwise.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> setFavoriteStore(StoreSummaryViewData store) {
        SCRATCHObservableImpl<CallbackResultViewData<Boolean>> observable = new SCRATCHObservableImpl<>(true);
        String storeNumber = ((StoreSummaryViewDataImpl) store).getStore().number();
        storeService.setFavouriteStore(storeNumber)
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, StoreControllerIGA>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<StoreDetailOverture> result, StoreControllerIGA parent) {
                        if (result.isSuccess()) {
                            observable.notifyEvent(new CallbackResultViewDataImpl<>(true));
                        } else {
                            observable.notifyEvent(new CallbackResultViewDataImpl<Boolean>(parent.localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE)));
                        }
                    }
                });
        return observable;
    }

    /**
     * Maps each favourite-store detail from the application context into a summary result. The
     * same observable feeds the nearest-stores combine, so its success gates that lookup.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<StoreSummaryViewData>> getFavoriteStore() {
        return applicationContext.getFavouriteStore()
                .map(new SCRATCHFunctionWithWeakParent<StoreDetailOverture, CallbackResultViewData<StoreSummaryViewData>, StoreControllerIGA>(this) {
                    @Override
                    protected CallbackResultViewData<StoreSummaryViewData> apply(StoreDetailOverture store, StoreControllerIGA parent) {
                        Store storeModel = parent.createStoreFromDetail(store);
                        StoreSummaryViewData storeSummaryViewData = new StoreSummaryViewDataImplOverture(storeModel);
                        return new CallbackResultViewDataImpl<>(storeSummaryViewData);
                    }

                    @Override
                    protected CallbackResultViewData<StoreSummaryViewData> defaultValue() {
                        // Fallback value of the mapping: a result built with the no-argument
                        // constructor.
                        return new CallbackResultViewDataImpl<>();
                    }
                });
    }

    /**
     * Shared error result returned by every failure branch of the nearest-stores mapping.
     */
    private CallbackResultViewDataImpl<NearestStoresViewData> getNearestStoresErrorCallbackViewData() {
        return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.NEAREST_STORES_FETCH_ERROR));
    }

    private CallbackResultViewData<StoreDetailViewData> getStoreErrorCallbackViewData() {
        return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.FETCH_STORE_ERROR));
    }

    /**
     * Turns each combined value of search result, favourite store and configuration into
     * nearest-stores view data. It holds the request's filter options and reaches the controller
     * through the parent passed to apply.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class FromCombineFetchNearestStoresAndFavoriteStoreAndConfigurationToNearestStoreViewDataFunction extends SCRATCHFunctionWithWeakParent<Object[], CallbackResultViewData<NearestStoresViewData>, StoreControllerIGA> {
        private final SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<NearestStoresResponse>> fetchNearestStoresResultTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<StoreSummaryViewData>> fetchFavoriteStoreResultTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<Configuration> configurationTypedValue;
        private final String searchTerm;
        private final boolean includeFavoriteStore;
        private final StoreFulfillmentMethod fulfillmentMethodRequirement;

        FromCombineFetchNearestStoresAndFavoriteStoreAndConfigurationToNearestStoreViewDataFunction(SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<NearestStoresResponse>> fetchNearestStoresResultTypedValue,
                                                                                                    SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<StoreSummaryViewData>> fetchFavoriteStoreResultTypedValue,
                                                                                                    SCRATCHObservableCombineLatest.TypedValue<Configuration> configurationTypedValue,
                                                                                                    String searchTerm,
                                                                                                    boolean includeFavoriteStore,
                                                                                                    StoreFulfillmentMethod fulfillmentMethodRequirement,
                                                                                                    StoreControllerIGA parentParam) {
            super(parentParam);
            this.fetchNearestStoresResultTypedValue = fetchNearestStoresResultTypedValue;
            this.fetchFavoriteStoreResultTypedValue = fetchFavoriteStoreResultTypedValue;
            this.configurationTypedValue = configurationTypedValue;
            this.searchTerm = searchTerm;
            this.includeFavoriteStore = includeFavoriteStore;
            this.fulfillmentMethodRequirement = fulfillmentMethodRequirement;
        }

        @Override
        protected CallbackResultViewData<NearestStoresViewData> apply(Object[] pairValue, @Nonnull StoreControllerIGA parent) {
            // Each TypedValue reads its own slot from the Object[], in the order the sources were
            // added to the builder.
            SCRATCHOperationResult<NearestStoresResponse> fetchNearestStoresResult = fetchNearestStoresResultTypedValue.getFromArray(pairValue);
            CallbackResultViewData<StoreSummaryViewData> favoriteStoreSummaryViewDataResult = fetchFavoriteStoreResultTypedValue.getFromArray(pairValue);
            Configuration configuration = configurationTypedValue.getFromArray(pairValue);

            // Failing any of these checks, including a failed favourite-store result, yields
            // NEAREST_STORES_FETCH_ERROR whatever includeFavoriteStore is.
            if (fetchNearestStoresResult != null && fetchNearestStoresResult.isSuccess() && favoriteStoreSummaryViewDataResult.isSuccess()) {
                NearestStoresResponse nearestStoresResponse = fetchNearestStoresResult.getSuccessValue();
                if (nearestStoresResponse.stores() != null) {
                    List<StoreSummaryViewData> nearestStoresViewData = new ArrayList<>();
                    for (Store store : nearestStoresResponse.stores()) {
                        String iteratorStorePostalCode = null;
                        if (store.postalCode() != null) {
                            // Spaces are stripped from both codes before comparing: a store code
                            // "A1B 2C3" and a search "a1b 2c3" both lose their space and then
                            // match ignoring case.
                            iteratorStorePostalCode = store.postalCode().replace(" ", "");
                        }

                        String searchTermPostalCode = searchTerm.replace(" ", "");

                        boolean isVLockerPrivate = store.isPrivateVLocker();

                        // The configured featured store and private vLockers are filtered out of the nearby stores list,
                        // unless the search term matches the store's postal code exactly.
                        if ((!store.number().equals(configuration.getFeaturedStore()) && !isVLockerPrivate) ||
                                (iteratorStorePostalCode != null && iteratorStorePostalCode.equalsIgnoreCase(searchTermPostalCode))) {
                            // Stores kept by the postal-code rule must still meet the fulfillment
                            // requirement.
                            if (storeHasMinimumRequirement(store, fulfillmentMethodRequirement)) {
                                nearestStoresViewData.add(new StoreSummaryViewDataImplOverture(store));
                            }
                        }
                    }

                    // Computed before the favourite is added, so noResults can be true while the
                    // list holds only the favourite.
                    boolean noResults = nearestStoresViewData.size() == 0;

                    if (includeFavoriteStore) {
                        StoreSummaryViewData favoriteStore = favoriteStoreSummaryViewDataResult.getResult();
                        Iterator<StoreSummaryViewData> it = nearestStoresViewData.iterator();

                        while (it.hasNext()) {
                            StoreSummaryViewData store = it.next();

                            // Removes any nearby entry sharing the favourite's id, compared
                            // null-safely, so the favourite appears once, at index 0.
                            if (SCRATCHObjectUtils.nullSafeObjectEquals(store.getStoreId(), favoriteStore.getStoreId())) {
                                it.remove();
                            }
                        }
                        nearestStoresViewData.add(0, favoriteStore);
                    }

                    return new CallbackResultViewDataImpl<NearestStoresViewData>(new NearestStoresViewDataImpl(noResults, nearestStoresViewData));
                } else {
                    return parent.getNearestStoresErrorCallbackViewData();
                }
            } else {
                return parent.getNearestStoresErrorCallbackViewData();
            }
        }

        @Override
        protected CallbackResultViewData<NearestStoresViewData> defaultValue() {
            return new CallbackResultViewDataImpl<>();
        }

        /**
         * A null requirement throws NullPointerException at the switch; any constant other than
         * the three listed accepts every store.
         */
        private boolean storeHasMinimumRequirement(Store store, StoreFulfillmentMethod storeFulfillmentMethodParam) {
            switch (storeFulfillmentMethodParam) {
                case AT_LEAST_PICKUP:
                    return store.supportPickUp();
                case AT_LEAST_DELIVERY:
                    return store.supportDelivery();
                case DELIVERY_OR_PICKUP:
                    return store.supportDelivery() || store.supportPickUp();
                default:
                    return true;
            }
        }
    }

    /**
     * Builds a Store from the first address only, so the detail must have at least one address.
     * Online commerce is always set to true, and delivery is false when there is no fulfillment
     * location.
     */
    private Store createStoreFromDetail(StoreDetailOverture storeDetail) {
        Store store = new StoreImpl.Builder()
                .id(storeDetail.id())
                .number(storeDetail.number())
                .name(storeDetail.name())
                .addressLine1(storeDetail.location().addresses().get(0).line1())
                .addressLine2(storeDetail.location().addresses().get(0).line2())
                .postalCode(storeDetail.location().addresses().get(0).postalCode())
                .city(storeDetail.location().addresses().get(0).city())
                .region(storeDetail.location().addresses().get(0).regionCode())
                .phoneNumber(storeDetail.phoneNumber())
                .latitude(storeDetail.location().addresses().get(0).latitude())
                .longitude(storeDetail.location().addresses().get(0).longitude())
                .isOnlineCommerceEnabled(true)
                .supportDelivery(storeDetail.fulfillmentLocation() != null && storeDetail.fulfillmentLocation().supportDelivery())
                .lockerType(storeDetail.propertyBag().lockerType())
                .build();
        return store;
    }
}
