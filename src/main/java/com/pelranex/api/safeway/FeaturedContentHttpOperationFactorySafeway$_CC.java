package com.pelranex.api.safeway;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

public final class FeaturedContentHttpOperationFactorySafeway$_CC {
    /**
     * Only forwards to the instance method and adds no behaviour of its own.
     */
    public static SCRATCHOperation $default$getFeaturedContentForStoreId(FeaturedContentHttpOperationFactorySafeway featuredContentHttpOperationFactorySafeway, String storeNumber) {
        return featuredContentHttpOperationFactorySafeway.getFeaturedContentForStoreId(storeNumber);
    }
}
