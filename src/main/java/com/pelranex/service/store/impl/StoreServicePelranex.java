/*
 * Every StoreService operation here first calls BannerHelper.throwUnsupportedOperation() and then
 * returns null, so none of the store, favourite-store or payment lookups is served by this class.
 * Instances hold no state; the companion provider builds a new one with the no-argument
 * constructor on each get call. Callers should expect the helper call, not a result value, to
 * decide what happens when any of these methods is used.
 */
package com.pelranex.service.store.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Coordinates;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.PaymentProvider;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.store.StoreService;
import com.pelranex.util.BannerHelper;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public class StoreServicePelranex implements StoreService {

    public StoreServicePelranex() {
    }

    @Override
    public SCRATCHPromise<List<NearestStoreForDelivery>> getNearestStoresForDelivery(String tamType, @Nullable Coordinates deliveryCoordinates) {
        // The null return that follows exists because Java requires a return statement in a
        // non-void method. It is reached only if the helper call returns normally, and the same
        // pattern repeats in every method below.
        BannerHelper.throwUnsupportedOperation();
        return null;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getFavouriteStore() {
        BannerHelper.throwUnsupportedOperation();
        return null;
    }

    @Override
    public SCRATCHObservable<StoreDetailOverture> getFavouriteStoreDetailObservable() {
        BannerHelper.throwUnsupportedOperation();
        return null;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> setFavouriteStore(String locale) {
        BannerHelper.throwUnsupportedOperation();
        return null;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getStoreByNumber(String storeNumber) {
        BannerHelper.throwUnsupportedOperation();
        return null;
    }

    @Override
    public SCRATCHPromise<List<PaymentMethod>> getPaymentMethods(List<String> tenders, String code, String string, String locale) {
        BannerHelper.throwUnsupportedOperation();
        return null;
    }

    @Override
    public SCRATCHPromise<List<PaymentProvider>> getSupportedPaymentProviders() {
        BannerHelper.throwUnsupportedOperation();
        return null;
    }
}
