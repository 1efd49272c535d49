/*
 * Builds store-detail operations from two dependencies held for the factory's lifetime. Each call
 * makes a new operation, and only the anonymous variant also gets the configuration service.
 */
package com.pelranex.store.operation.factory.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.store.operation.GetAnonymousUserFavoriteStoreDetailOperation;
import com.pelranex.store.operation.GetLoggedInUserFavoriteStoreDetailOperation;
import com.pelranex.store.operation.factory.StoreOperationFactory;

import javax.annotation.Nonnull;

public class StoreOperationFactoryImpl implements StoreOperationFactory {
    @Nonnull
    private final StoreHttpOperationFactoryOverture storeHttpOperationFactoryOverture;
    @Nonnull
    private final ConfigurationService configurationService;

    /**
     * Package-private, so code outside this package gets instances through
     * StoreOperationFactoryImpl_ItchProvider, which supplies both arguments from its scope.
     */
    StoreOperationFactoryImpl(@Nonnull StoreHttpOperationFactoryOverture storeHttpOperationFactoryOverture,
                              @Nonnull ConfigurationService configurationService) {
        this.storeHttpOperationFactoryOverture = storeHttpOperationFactoryOverture;
        this.configurationService = configurationService;
    }

    @Override
    public SCRATCHOperation<StoreDetailOverture> makeGetAnonymousUserFavoriteStoreDetailOperation() {
        // A fresh operation is made on each call, so no operation state is shared between runs. It
        // is given both the HTTP factory and the configuration service.
        return new GetAnonymousUserFavoriteStoreDetailOperation(storeHttpOperationFactoryOverture, configurationService);
    }

    @Override
    public SCRATCHOperation<StoreDetailOverture> makeGetLoggedInUserFavoriteStoreDetailOperation() {
        return new GetLoggedInUserFavoriteStoreDetailOperation(storeHttpOperationFactoryOverture);
    }
}
