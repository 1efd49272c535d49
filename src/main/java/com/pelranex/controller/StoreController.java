/*
 * Declares store lookups: nearest stores by search term and coordinates within a radius,
 * optionally including the favourite store and filtered by a fulfillment requirement, a store's
 * detail by id, and reading and setting the favourite store, each as an observable callback
 * result.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NearestStoresViewData;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;

public interface StoreController {

    /**
     * radiusKM gives the radius in kilometres; the selector just calls it radius.
     */
    @ObjectiveCName("nearestStoresWithSearchTerm:latitude:longitude:radius:includeFavoriteStore:fulfillmentMethodRequirement:")
    SCRATCHObservable<CallbackResultViewData<NearestStoresViewData>> getNearestStores(String query, double latitude, double longitude, int radiusKM, boolean includeFavoriteStore, StoreController.StoreFulfillmentMethod fulfillmentMethodRequirement);

    @ObjectiveCName("storeWithId:")
    SCRATCHObservable<CallbackResultViewData<StoreDetailViewData>> getStore(String storeId);

    /**
     * Reports its result as a Boolean inside the callback result.
     */
    @ObjectiveCName("setFavoriteStore:")
    SCRATCHObservable<CallbackResultViewData<Boolean>> setFavoriteStore(StoreSummaryViewData storeSummaryViewData);

    /**
     * Has no ObjectiveCName, so its selector is left to the default naming.
     */
    SCRATCHObservable<CallbackResultViewData<StoreSummaryViewData>> getFavoriteStore();

    /**
     * Applies the non-null default for fields and parameters to this nested enum.
     */
    @FieldsAndParametersAreNonnullByDefault
    enum StoreFulfillmentMethod {
        /**
         * Values the nearest-store search takes as its fulfillment requirement.
         */
        NONE, AT_LEAST_PICKUP, AT_LEAST_DELIVERY, DELIVERY_OR_PICKUP
    }
}
