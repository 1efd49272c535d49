/*
 * Declares a method that returns an operation yielding the featured content response for one store
 * id.
 */
package com.pelranex.api;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.pelranex.FeaturedContentResponse;

public interface FeaturedContentHttpOperationFactory {
    SCRATCHOperation<FeaturedContentResponse> getFeaturedContentForStoreId(String nearbyStoreId);
}
