/*
 * Builds a CheckoutServiceImpl for the Itch injection framework. Each get call resolves the
 * fourteen collaborators from the provider's scope, all without qualifiers, and passes them
 * straight to the constructor.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.ecom.checkout.CheckoutGiftService;
import com.pelranex.service.ecom.checkout.CheckoutOnlinePaymentService;
import com.pelranex.service.ecom.checkout.CheckoutPaymentService;
import com.pelranex.service.ecom.checkout.CheckoutReservationService;
import com.pelranex.service.ecom.checkout.CheckoutShipmentService;
import com.pelranex.service.ecom.checkout.OrderService;
import com.pelranex.service.ecom.checkout.session.CheckoutSessionWrapper;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;

/**
 * get builds a new CheckoutServiceImpl on every call. Separate instances share only the objects
 * that the scope returns for their dependencies.
 */
public final class CheckoutServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutServiceImpl> {
  @Override
  public CheckoutServiceImpl get() {
    // Arguments are positional and must stay in the constructor's parameter order. Each lookup
    // asks the scope for the unqualified binding of that type, including the
    // CheckoutPaymentService this service depends on.
    return new CheckoutServiceImpl(
        scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CheckoutShipmentService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CheckoutPaymentService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CheckoutReservationService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CheckoutGiftService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(GeolocationService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CheckoutOnlinePaymentService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(OrderService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CheckoutSessionWrapper.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty())
    );
  }
}
