/*
 * Builds the favourite-store child presenter from the Itch scope, and each get() constructs a new
 * instance. The checkout, localized string, telephony and analytics dependencies are resolved
 * without a qualifier. The dispatch queue is resolved with the UiComponent qualifier.
 */
package com.pelranex.presenter.checkout.favouritestore.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.telephony.TelephonyService;

public final class CheckoutFavouriteStoreChildPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutFavouriteStoreChildPresenterImpl> {
    @Override
    public CheckoutFavouriteStoreChildPresenterImpl get() {
        // Arguments follow the constructor's parameter order, and the dispatch queue is the only
        // one requested with a qualifier.
        return new CheckoutFavouriteStoreChildPresenterImpl(
            scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(TelephonyService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
