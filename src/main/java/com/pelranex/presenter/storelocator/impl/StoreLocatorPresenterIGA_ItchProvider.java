package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.AnalyticsService;

/**
 * Builds a new StoreLocatorPresenterIGA on every get(), the store locator's presenter outside
 * checkout, with its constructor arguments resolved from the scope in their order; the dispatch
 * queue is the UiComponent one.
 */
public final class StoreLocatorPresenterIGA_ItchProvider extends ItchNewInstanceProvider<StoreLocatorPresenterIGA> {
    @Override
    public StoreLocatorPresenterIGA get() {
        return new StoreLocatorPresenterIGA(
                scope.get(ItchType.of(UpdateStoreStrategy.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
