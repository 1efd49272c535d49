/*
 * Builds a new CheckoutAirMilesChildPresenterImpl on each get() call, taking its dependencies from
 * the provider's scope.
 */
package com.pelranex.presenter.checkout.airmiles.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.controller.AccountController;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutAirMilesChildPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutAirMilesChildPresenterImpl> {
    @Override
    public CheckoutAirMilesChildPresenterImpl get() {
        // Arguments follow the constructor's order. The four services are looked up without a
        // qualifier, while the dispatch queue is the one qualified with UiComponent, which the
        // presenter hands to its base class.
        return new CheckoutAirMilesChildPresenterImpl(
            scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()));
    }
}
