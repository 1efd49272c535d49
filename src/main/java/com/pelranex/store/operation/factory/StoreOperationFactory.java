/*
 * Declares the two factory calls that yield operations producing a StoreDetailOverture, one for
 * anonymous users and one for logged-in users.
 */
package com.pelranex.store.operation.factory;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.overture.StoreDetailOverture;

public interface StoreOperationFactory {
    SCRATCHOperation<StoreDetailOverture> makeGetAnonymousUserFavoriteStoreDetailOperation();

    SCRATCHOperation<StoreDetailOverture> makeGetLoggedInUserFavoriteStoreDetailOperation();
}
