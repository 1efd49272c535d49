/*
 * Static helper that forwards a store lookup to the given Safeway factory and returns its
 * operation widened to raw SCRATCHOperation; a null factory throws.
 */
package com.pelranex.api.safeway;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

public final class FeaturedContentHttpOperationFactorySafewayDefaults {
    public static SCRATCHOperation getFeaturedContentForStoreId(FeaturedContentHttpOperationFactorySafeway featuredContentHttpOperationFactorySafeway, String storeNumber) {
        return featuredContentHttpOperationFactorySafeway.getFeaturedContentForStoreId(storeNumber);
    }
}
