package com.pelranex.service.store;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Coordinates;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.PaymentProvider;
import com.pelranex.model.overture.StoreDetailOverture;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface StoreService {
    /**
     * postalCode is always sent. coordinates may be null; in that case each returned store has its
     * distance cleared.
     */
    SCRATCHPromise<List<NearestStoreForDelivery>> getNearestStoresForDelivery(String postalCode, @Nullable Coordinates coordinates);

    /**
     * Get the user current favorite store detail
     * @return The favorite store detail
     */
    SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getFavouriteStore();

    /**
     * Get the user current favorite store detail
     * @return The favorite store detail
     */
    SCRATCHObservable<StoreDetailOverture> getFavouriteStoreDetailObservable();

    /**
     * Set user favorite store detail and update the favourite store
     * @param storeNumber The user favorite store
     * @return The user favorite store
     */
    SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> setFavouriteStore(final String storeNumber);

    /**
     * Get store by store Number
     * @param storeNumber The target store number
     * @return The store associate to the store number
     */
    SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getStoreByNumber(final String storeNumber);

    /**
     * Get the store payment methods accepted for a fulfillment type
     * @param ids The accepted payment method ids
     * @param fulfillmentType The target fulfillment Type
     * @param storeNumber The target store number
     * @param catalogId The target catalog ID
     * @return List of selectable paymentMethods
     */
    SCRATCHPromise<List<PaymentMethod>> getPaymentMethods(List<String> ids, String fulfillmentType, String storeNumber, String catalogId);

    /**
     * Get supported payment providers of the favourite store.
     * @return The supported payment providers.
     */
    SCRATCHPromise<List<PaymentProvider>> getSupportedPaymentProviders();
}
