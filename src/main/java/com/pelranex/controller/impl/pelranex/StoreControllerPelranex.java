/*
 * Serves the store locator and the user's favorite store by combining the current user from
 * UserService with HTTP operations from the banner's store operation factory. Each public method
 * returns an observable at once and fills it later: it reads the first user value, starts one or
 * two HTTP operations, and sends either view data or a localized error. The nearest-stores path
 * scans the search results and may then fetch the favorite separately and put it first; the
 * favoriteStoreInList field carries state between these two steps. Setting a favorite updates the
 * user, analytics and a dynamic property, then saves the user.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.Banner;
import com.pelranex.Constants;
import com.pelranex.api.pelranex.StoreHttpOperationFactoryPelranex;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NearestStoresViewData;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.controller.viewdata.UserPelranexFavoriteStoreViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.NearestStoresViewDataImpl;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.StoreDetailViewDataImplPelranex;
import com.pelranex.controller.viewdata.impl.pelranex.StoreSummaryViewDataImplPelranex;
import com.pelranex.controller.viewdata.impl.pelranex.UserPelranexFavoriteStoreViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NearestStoresResponse;
import com.pelranex.model.Store;
import com.pelranex.model.StoreImpl;
import com.pelranex.model.pelranex.StoreDetailPelranex;
import com.pelranex.service.AnalyticUserProperties;
import com.pelranex.util.StoreUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Store lookups and favorite-store handling for this banner, built on the banner's store HTTP
 * operations. getFavoriteStore is not supported; getUserPelranexFavoriteStoreViewData returns the
 * favorite's details instead.
 */
public class StoreControllerPelranex implements StoreController {
    private static final String TAG = StoreControllerPelranex.class.getName();

    @Nonnull
    private final UserService userService;
    @Nonnull
    private StoreHttpOperationFactoryPelranex httpOperationFactory;
    @Nonnull
    private LocalizedStringSource localizedStringSource;
    @Nonnull
    private DynamicItchPropertyResolver dynamicItchPropertyResolver;
    @Nonnull
    private final AnalyticsController analyticsController;
    @Nonnull
    private final AnalyticUserProperties analyticUserProperties;

    /**
     * Set during the nearest-stores scan when the user's favorite is among the results and is held
     * back to be fetched separately. The favorite-store callback reads a copy taken right after the scan.
     */
    private boolean favoriteStoreInList;

    public StoreControllerPelranex(
            @Nonnull StoreHttpOperationFactoryPelranex httpOperationFactory,
            @Nonnull LocalizedStringSource localizedStringSource,
            @Nonnull UserService userService,
            @Nonnull DynamicItchPropertyResolver dynamicItchPropertyResolver,
            @Nonnull AnalyticsController analyticsController,
            @Nonnull AnalyticUserProperties analyticUserProperties
    ) {
        this.httpOperationFactory = httpOperationFactory;
        this.localizedStringSource = localizedStringSource;
        this.userService = userService;
        this.dynamicItchPropertyResolver = dynamicItchPropertyResolver;
        this.analyticsController = analyticsController;
        this.analyticUserProperties = analyticUserProperties;
    }

    /**
     * Turns a successful nearest-stores response into the list sent to scratchObservable. With
     * shouldIncludeFavoriteStore, the favorite is left out of the scan and, if one is set, fetched
     * on its own and put first. Without it, the favorite is moved to the front with its favorite
     * flag if it appears in the results. A response whose store list is null is treated as a
     * failure.
     */
    private void handleSuccessNearestStoresOperation(
            SCRATCHOperationResult<NearestStoresResponse> result,
            boolean isFavoriteStoreSet,
            boolean shouldIncludeFavoriteStore,
            UserPelranex user,
            SCRATCHObservableImpl<CallbackResultViewData<NearestStoresViewData>> scratchObservable) {
        NearestStoresResponse nearestStoresResponse = result.getSuccessValue();

        if (nearestStoresResponse.stores() != null) {
            List<StoreSummaryViewData> nearestStores = new ArrayList<>();
            // Reset for every response, so a flag left from an earlier call does not carry into
            // this one.
            favoriteStoreInList = false;

            for (Store store : nearestStoresResponse.stores()) {
                // Taken together, this holds only when the user's favorite id equals this store's
                // id and shouldIncludeFavoriteStore is true. Such a store is flagged and skipped,
                // so that the favorite can come from the separate fetch instead.
                if (user != null && user.favoriteStoreId() != null && (user.favoriteStoreId() == null || user.favoriteStoreId().equals(store.id())) && shouldIncludeFavoriteStore) {
                    if (user.favoriteStoreId() != null && user.favoriteStoreId().equals(store.id())) {
                        favoriteStoreInList = true;
                    }
                    continue;
                }
                // Reached for the favorite only when shouldIncludeFavoriteStore is false. It goes
                // to index 0 with the favorite flag, while other stores keep the response order.
                // Example: results A, F, B with favorite F give F, A, B.
                if (user != null && user.favoriteStoreId() != null && user.favoriteStoreId().equals(store.id())) {
                    nearestStores.add(0, new StoreSummaryViewDataImplPelranex(store, true));
                } else {
                    nearestStores.add(new StoreSummaryViewDataImplPelranex(store));
                }
            }

            // Frozen before the asynchronous fetch, so a later scan that resets the field cannot
            // change what this callback reports.
            final boolean favoriteInList = favoriteStoreInList;
            // The favorite is fetched whenever one is set and inclusion is requested, even if it
            // was not among the search results, so a favorite outside the searched area still
            // appears first.
            if (isFavoriteStoreSet && shouldIncludeFavoriteStore) {
                SCRATCHHttpOperation<StoreDetailPelranex> favoriteStoreOperation = httpOperationFactory.getStore(user.favoriteStoreId());
                favoriteStoreOperation.start();
                // On failure or a null result, the list is sent without the favorite and with
                // includeFavoriteFetched false, so only an empty list shows the no-stores label.
                favoriteStoreOperation.didFinishEvent().subscribe((token, operationResult) -> {
                    if (operationResult != null && operationResult.isSuccess()) {
                        StoreDetailPelranex affinityStore = operationResult.getSuccessValue();
                        nearestStores.add(0, getFavoriteStoreSummaryViewData(affinityStore));
                    } else {
                        SCRATCHLogger.e(TAG, "Error while getting favorite store");
                    }
                    scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(new NearestStoresViewDataImpl(displayNoNearestStoresLabel(nearestStores, operationResult != null && operationResult.isSuccess(), favoriteInList), nearestStores)));
                });
            } else {
                scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(new NearestStoresViewDataImpl(displayNoNearestStoresLabel(nearestStores, false, favoriteStoreInList), nearestStores)));
            }
        } else {
            // A null store list counts as an error rather than an empty result, so the observer
            // gets the localized fetch error instead of the no-stores label.
            SCRATCHLogger.e(TAG, "Error while getting nearest stores");
            scratchObservable.notifyEvent(getNearestStoresErrorCallbackViewData());
        }

    }

    /**
     * True when there is nothing to show, or when the only entry is a separately fetched favorite
     * that was not among the search results. Example: the search returns nothing and the favorite
     * is fetched, so size 1, true, false gives true and the label shows beside the favorite. Had
     * the favorite been in the results, favoriteStoreInList would be true and the result false.
     */
    private boolean displayNoNearestStoresLabel(List<StoreSummaryViewData> nearestStores, boolean includeFavoriteFetched, boolean favoriteStoreInList) {
        return nearestStores.size() == 0 || (includeFavoriteFetched && nearestStores.size() == 1 && !favoriteStoreInList);
    }


    /**
     * Handles a 404 from the nearest-stores search. With no favorite set it sends an empty list;
     * otherwise it fetches the favorite and sends a list holding only that store. A failed
     * favorite fetch also ends in an empty list rather than an error message.
     */
    private void handleNotFoundNearestStoresOperation(UserPelranex user, SCRATCHObservableImpl<CallbackResultViewData<NearestStoresViewData>> scratchObservable) {
        if (user == null || SCRATCHStringUtils.isNullOrEmpty(user.favoriteStoreId())) {
            scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(new NearestStoresViewDataImpl(displayNoNearestStoresLabel(new ArrayList<>(), false, false), new ArrayList<>())));
            return;
        }
        SCRATCHHttpOperation<StoreDetailPelranex> favoriteStoreOperation = httpOperationFactory.getStore(user.favoriteStoreId());
        favoriteStoreOperation.start();
        favoriteStoreOperation.didFinishEvent().subscribe((token, operationResult) -> {
            if (operationResult != null && operationResult.isSuccess()) {
                List<StoreSummaryViewData> nearestStores = new ArrayList<>();
                StoreDetailPelranex affinityStore = operationResult.getSuccessValue();
                nearestStores.add(0, getFavoriteStoreSummaryViewData(affinityStore));
                // favoriteStoreInList is passed as false here, so a single fetched favorite always
                // yields true and the no-stores label is shown with it.
                scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(new NearestStoresViewDataImpl(displayNoNearestStoresLabel(nearestStores, true, false), nearestStores)));
            } else {
                SCRATCHLogger.e(TAG, "Error while getting nearest store");
                scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(new NearestStoresViewDataImpl(displayNoNearestStoresLabel(new ArrayList<>(), false, false), new ArrayList<>())));
            }
        });
    }

    /**
     * Copies id, name, address lines, city, coordinates, number, phone and postal code from the
     * detail into a new StoreImpl. It then wraps that store as a summary flagged as the favorite,
     * so a fetched favorite has the same shape as a search result.
     */
    private StoreSummaryViewDataImplPelranex getFavoriteStoreSummaryViewData(StoreDetailPelranex storePelranex) {
        StoreImpl store = new StoreImpl();

        store.setId(storePelranex.id());
        store.setName(storePelranex.name());
        store.setAddressLine1(storePelranex.addressLine1());
        store.setAddressLine2(storePelranex.addressLine2());
        store.setCity(storePelranex.city());
        store.setLatitude(storePelranex.latitude());
        store.setLongitude(storePelranex.longitude());
        store.setNumber(storePelranex.number());
        store.setPhoneNumber(storePelranex.phoneNumber());
        store.setPostalCode(storePelranex.postalCode());

        return new StoreSummaryViewDataImplPelranex(store, true);
    }

    ///
    /// Public API
    ///

    @Override
    public SCRATCHObservable<CallbackResultViewData<NearestStoresViewData>> getNearestStores(String searchTerm, double latitude, double longitude, int radiusKM, boolean shouldIncludeFavoriteStore, StoreFulfillmentMethod fulfillmentMethod) {
        // Returned before the user is read or any request starts; each branch below ends by
        // notifying it once.
        SCRATCHObservableImpl<CallbackResultViewData<NearestStoresViewData>> scratchObservable = new SCRATCHObservableImpl<>(true);
        // Only the first user value is used, and it may be null; with a null user, the scan gives
        // no store special treatment.
        userService.user().first().subscribe((token, user) -> {
            final boolean isFavoriteStoreSet = user != null && !SCRATCHStringUtils.isNullOrEmpty(user.favoriteStoreId());

            // A radius of at least 20 km is requested whatever radiusKM: 5 asks for 20 and 50
            // asks for 50. The list sent on is not cut back to radiusKM.
            SCRATCHHttpOperation<NearestStoresResponse> operation = httpOperationFactory.getNearestStores(latitude, longitude, Math.max(Constants.STORE_LOCATOR_MINIMUM_RADIUS, radiusKM));

            operation.start();
            operation.didFinishEvent().subscribe((resultToken, result) -> {
                // Three outcomes: success goes to the scan; a failure whose first error has code
                // 404 is treated as no stores nearby and falls back to the favorite; any other
                // failure sends the localized nearest-stores error.
                if (result.isSuccess()) {
                    // Success
                    handleSuccessNearestStoresOperation(result, isFavoriteStoreSet, shouldIncludeFavoriteStore, user, scratchObservable);
                } else if (result.getErrors().size() > 0 && result.getErrors().get(0).getCode() == 404) {
                    // not found
                    handleNotFoundNearestStoresOperation(user, scratchObservable);
                } else {
                    SCRATCHLogger.e(TAG, "Error while getting nearest stores");
                    scratchObservable.notifyEvent(getNearestStoresErrorCallbackViewData());
                }
            });
        });

        return scratchObservable;
    }

    /**
     * Starts the store-detail request for id and maps the result: success becomes detail view
     * data, while a null or failed result becomes the localized fetch-store error.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<StoreDetailViewData>> getStore(String id) {
        SCRATCHHttpOperation<StoreDetailPelranex> operation = httpOperationFactory.getStore(id);
        operation.start();

        SCRATCHObservableImpl<CallbackResultViewData<StoreDetailViewData>> scratchObservable = new SCRATCHObservableImpl<>(true);

        operation.didFinishEvent().subscribe((token, result) -> {
            if (result != null && result.isSuccess()) {
                StoreDetailPelranex affinityStore = result.getSuccessValue();
                StoreDetailViewDataImplPelranex viewData = new StoreDetailViewDataImplPelranex(affinityStore);
                scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(viewData));
            } else {
                SCRATCHLogger.e(TAG, "Cannot get store details");
                scratchObservable.notifyEvent(getStoreErrorCallbackViewData());
            }
        });

        return scratchObservable;
    }

    /**
     * Records the chosen store as the user's favorite. The store's id, number and sanitized name
     * are set on the user, the same name goes to analytics and to the dynamic property resolver,
     * and then the user is saved. Sends true when a user was present and false when it was null.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> setFavoriteStore(StoreSummaryViewData store) {
        SCRATCHObservableImpl<CallbackResultViewData<Boolean>> scratchObservable = new SCRATCHObservableImpl<>(true);

        // The view data must be a StoreSummaryViewDataImpl; any other implementation makes this
        // cast throw ClassCastException in the caller, before any user lookup.
        Store storeFromViewData = ((StoreSummaryViewDataImpl) store).getStore();

        userService.user().first().subscribe((token, user) -> {
            if (user != null) {
                user.setFavoriteStoreId(storeFromViewData.id());
                user.setFavoriteStoreNumber(storeFromViewData.number());

                String storeName = StoreUtil.sanitizeStoreName(storeFromViewData.name(), StoreUtil.StoreNumberPosition.AFTER);
                user.setFavoriteStoreName(storeName);

                analyticsController.trackProfileModified(storeName, false);
                analyticUserProperties.setUserFavoriteStoreName(storeName);

                // Stored under favoriteStoreName, so anything resolved through
                // DynamicItchPropertyResolver sees the new name.
                dynamicItchPropertyResolver.put("favoriteStoreName", storeName);

                // Called after all three favorite fields are set, so the saved user carries them
                // together. The true sent below does not check any outcome of updateUser.
                userService.updateUser(user);

                scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(true));
            } else {
                SCRATCHLogger.i(TAG, "Cannot set favorite store, user is null");
                scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(false));
            }
        });

        return scratchObservable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<StoreSummaryViewData>> getFavoriteStore() {
        // Throws on every call for this banner; getUserPelranexFavoriteStoreViewData serves the
        // favorite instead.
        throw new UnsupportedOperationException("Method not support for banner " + Banner.getCurrent());
    }

    private CallbackResultViewDataImpl<NearestStoresViewData> getNearestStoresErrorCallbackViewData() {
        return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.NEAREST_STORES_FETCH_ERROR));
    }

    private CallbackResultViewData<StoreDetailViewData> getStoreErrorCallbackViewData() {
        return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.FETCH_STORE_ERROR));
    }

    /**
     * Reads the first user and, if a favorite id is set, resolves it through getStore and wraps
     * the detail as favorite view data. A null user, an unset favorite, a failed lookup or a null
     * detail all end in the same localized fetch-store error.
     */
    public SCRATCHObservable<CallbackResultViewData<UserPelranexFavoriteStoreViewData>> getUserPelranexFavoriteStoreViewData() {
        SCRATCHObservableImpl<CallbackResultViewData<UserPelranexFavoriteStoreViewData>> scratchObservable = new SCRATCHObservableImpl<>(true);
        userService.user().first().subscribe((token, user) -> {
            if (user != null && !SCRATCHStringUtils.isNullOrEmpty(user.favoriteStoreId())) {
                getStore(user.favoriteStoreId()).first().subscribe((storeToken, storeDetailViewDataCallbackResultViewData) -> {
                    if (storeDetailViewDataCallbackResultViewData != null && storeDetailViewDataCallbackResultViewData.isSuccess() && storeDetailViewDataCallbackResultViewData.getResult() != null) {
                        scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(new UserPelranexFavoriteStoreViewDataImpl(storeDetailViewDataCallbackResultViewData.getResult())));
                    } else {
                        SCRATCHLogger.e(TAG, "Cannot get favorite store details");
                        scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.FETCH_STORE_ERROR)));
                    }
                });
            } else {
                SCRATCHLogger.i(TAG, "Cannot get favorite store details, user is null or favorite store is not set");
                scratchObservable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.FETCH_STORE_ERROR)));
            }
        });

        return scratchObservable;
    }
}
