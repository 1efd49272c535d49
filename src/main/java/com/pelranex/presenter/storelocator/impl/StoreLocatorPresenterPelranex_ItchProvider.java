/*
 * Creates StoreLocatorPresenterPelranex on each get() from three scope lookups: the unqualified
 * store controller, the UiComponent-qualified dispatch queue and the unqualified localized string
 * source.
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
 * Dependency injection provider for {@link StoreLocatorPresenterPelranex}, the store locator's
 * presenter outside checkout.
 */
public final class StoreLocatorPresenterPelranex_ItchProvider extends ItchNewInstanceProvider<StoreLocatorPresenterPelranex> {
    @Override
    public StoreLocatorPresenterPelranex get() {
        // This order, with the queue second and the strings last, differs from the other store
        // locator providers; it must match this constructor's own parameters, not theirs.
        return new StoreLocatorPresenterPelranex(
            scope.get(ItchType.of(StoreController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
