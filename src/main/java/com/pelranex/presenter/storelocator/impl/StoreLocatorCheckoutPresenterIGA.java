/*
 * Package-private subclass that adds no behavior to StoreLocatorPresenterIGA, so a checkout store
 * change follows the same path: show the loading indicator, update through the strategy, then
 * track analytics and leave, or show the failure alert.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.AnalyticsService;

class StoreLocatorCheckoutPresenterIGA extends StoreLocatorPresenterIGA {

    StoreLocatorCheckoutPresenterIGA(UpdateStoreStrategy updateStoreStrategy,
                                     LocalizedStringSource localizedStringSource,
                                     AnalyticsService analyticsService,
                                     SCRATCHDispatchQueue uiDispatchQueue) {
        super(updateStoreStrategy, localizedStringSource, analyticsService, uiDispatchQueue);
    }

}
