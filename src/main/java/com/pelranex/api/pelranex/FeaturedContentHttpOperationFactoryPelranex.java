/*
 * Narrows the inherited featured-content factory contract by redeclaring the store lookup to
 * return a SCRATCHOperation of FeaturedContentResponse.
 */
package com.pelranex.api.pelranex;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.FeaturedContentHttpOperationFactory;
import com.pelranex.model.pelranex.FeaturedContentResponse;

public interface FeaturedContentHttpOperationFactoryPelranex extends FeaturedContentHttpOperationFactory {
    @Override
    SCRATCHOperation<FeaturedContentResponse> getFeaturedContentForStoreId(String storeNumber);
}
