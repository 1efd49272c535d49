/*
 * Builds a new presenter on each request. It takes the checkout service and string source from the
 * scope without a qualifier, and the dispatch queue qualified by UiComponent. The presenter passes
 * that queue to its superclass and uses it to build each listener proxy.
 */
package com.pelranex.presenter.neareststorefordeliverylist.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.ecom.checkout.CheckoutService;

public final class NearestStoresForDeliveryPresenterImpl_ItchProvider extends ItchNewInstanceProvider<NearestStoresForDeliveryPresenterImpl> {
    @Override
    public NearestStoresForDeliveryPresenterImpl get()  {
        return new NearestStoresForDeliveryPresenterImpl(scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
