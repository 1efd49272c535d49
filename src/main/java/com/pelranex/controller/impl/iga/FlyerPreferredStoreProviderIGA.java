/*
 * Derives the flyer's preferred store from the application context's favourite store. Each emitted
 * StoreDetailOverture is mapped to FlyerPreferredStoreData, using the property bag's client number
 * as the store id and a sanitized store name. showPostalCodePrompt always emits false, so no
 * postal-code prompt is requested.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.FlyerPreferredStoreProvider;
import com.pelranex.model.FlyerPreferredStoreData;
import com.pelranex.model.FlyerPreferredStoreDataImpl;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.util.StoreUtil;

public class FlyerPreferredStoreProviderIGA implements FlyerPreferredStoreProvider {
    private ApplicationContext applicationContext;

    public FlyerPreferredStoreProviderIGA(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public SCRATCHObservable<FlyerPreferredStoreData> getPreferredStore() {
        // Each favourite-store emission produces a new data object. A null emission would throw
        // NullPointerException at the propertyBag() call.
        return applicationContext.getFavouriteStore()
                                  .map(new SCRATCHFunction<StoreDetailOverture, FlyerPreferredStoreData>() {
                                      @Override
                                      public FlyerPreferredStoreData apply(StoreDetailOverture storeDetailOverture) {
                                          // A missing property bag yields an empty store id
                                          // instead of failing. When a bag is present, its
                                          // clientNumber is passed through as is, even if it is
                                          // null.
                                          String storeId = storeDetailOverture.propertyBag() != null
                                                  ? storeDetailOverture.propertyBag()
                                                                       .clientNumber()
                                                  : "";
                                          return createFlyerPreferredStoreData(storeId, storeDetailOverture.name());
                                      }
                                  });
    }

    @Override
    public SCRATCHObservable<Boolean> showPostalCodePrompt() {
        return SCRATCHObservables.just(false);
    }

    /**
     * The name is sanitized with the store number expected BEFORE the name before being stored
     * alongside the id.
     */
    private FlyerPreferredStoreData createFlyerPreferredStoreData(String storeId, String storeName) {
        return FlyerPreferredStoreDataImpl.builder()
                                  .storeId(storeId)
                                  .storeName(StoreUtil.sanitizeStoreName(storeName, StoreUtil.StoreNumberPosition.BEFORE))
                                  .build();
    }
}
