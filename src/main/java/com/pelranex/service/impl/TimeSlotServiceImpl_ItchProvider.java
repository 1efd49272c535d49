/*
 * Builds a new TimeSlotServiceImpl each time get is called, taking its reservation, shopping cart
 * and application context dependencies from the injection scope with no qualifiers.
 */
package com.pelranex.service.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ecom.checkout.CheckoutReservationService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class TimeSlotServiceImpl_ItchProvider extends ItchNewInstanceProvider<TimeSlotServiceImpl> {
    @Override
    public TimeSlotServiceImpl get(){
        // Arguments follow the constructor's order: reservation service, shopping cart service,
        // then application context.
        return new TimeSlotServiceImpl(scope.get(ItchType.of(CheckoutReservationService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
    }
}
