package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchNamed;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.AnalyticsService;

/**
 * Builds a new StoreLocatorCheckoutPresenterIGA on every get(), with its constructor arguments
 * resolved from the scope in their order; the strategy is the Checkout one and the dispatch queue
 * the UiComponent one.
 */
public final class StoreLocatorCheckoutPresenterIGA_ItchProvider extends ItchNewInstanceProvider<StoreLocatorCheckoutPresenterIGA> {
    @Override
    public StoreLocatorCheckoutPresenterIGA get() {
        return new StoreLocatorCheckoutPresenterIGA(
                scope.get(ItchType.of(UpdateStoreStrategy.class), ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Checkout").build()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
