/*
 * Builds a new StoreLocatorCheckoutPresenterPelranex on each get call, pulling its three
 * constructor dependencies from the injection scope.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.controller.StoreController;

/**
 * Dependency injection provider for {@link StoreLocatorCheckoutPresenterPelranex}.
 */
public final class StoreLocatorCheckoutPresenterPelranex_ItchProvider extends ItchNewInstanceProvider<StoreLocatorCheckoutPresenterPelranex> {
    @Override
    public StoreLocatorCheckoutPresenterPelranex get() {
        // The dependencies are fetched in the constructor's parameter order. The dispatch queue is
        // requested with the UiComponent qualifier so the presenter receives the UI queue, while
        // the store controller and string source use unqualified bindings.
        StoreLocatorCheckoutPresenterPelranex instance = new StoreLocatorCheckoutPresenterPelranex(
            scope.get(ItchType.of(StoreController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );

        return instance;
    }
}
