/*
 * Lets the Itch scope supply CheckoutReservationServiceImpl, with all four dependencies taken from
 * the inherited scope by type.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.timeslots.ReservationHttpFactory;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.service.ReservationDateFormattingService;

/**
 * Builds a new CheckoutReservationServiceImpl on every get(), with its constructor arguments resolved from the scope in
 * their order, unqualified.
 */
public final class CheckoutReservationServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutReservationServiceImpl> {
    @Override
    public CheckoutReservationServiceImpl get() {
        // The order follows the constructor: reservation HTTP factory, reservation date formatting
        // service, time zone provider, property resolver. The two lists must change together.
        return new CheckoutReservationServiceImpl(
                scope.get(ItchType.of(ReservationHttpFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ReservationDateFormattingService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty())
        );
    }
}
