/*
 * Redeclares the store lookup to return the concrete SCRATCHHttpOperation, so the implementation
 * can attach an error-handling strategy after building.
 */
package com.pelranex.api.safeway;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.api.FeaturedContentHttpOperationFactory;
import com.pelranex.model.pelranex.FeaturedContentResponse;

public interface FeaturedContentHttpOperationFactorySafeway extends FeaturedContentHttpOperationFactory {
    SCRATCHHttpOperation<FeaturedContentResponse> getFeaturedContentForStoreId(String storeNumber);
}
