/*
 * Creates CheckoutShippingAddressChildPresenterImpl for the Itch container and builds a new
 * presenter on every get() call. Each dependency is looked up in scope by its type, with no
 * qualifier, except the dispatch queue. The queue is the one qualified by UiComponent, and it
 * becomes the presenter's main queue for delivering results.
 */
package com.pelranex.presenter.checkout.address.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.controller.LookUpController;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.CheckoutService;

public final class CheckoutShippingAddressChildPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutShippingAddressChildPresenterImpl>{
  @Override
  @SuppressWarnings("unchecked")
  public CheckoutShippingAddressChildPresenterImpl get() {
    // Arguments follow the constructor order: checkout service, strings, connectivity, lookup,
    // address book, queue. All six types differ, so a swap fails to compile rather than passing
    // the wrong object.
    return new CheckoutShippingAddressChildPresenterImpl(
      scope.<CheckoutService>get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
      scope.<LocalizedStringSource>get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
      scope.<SCRATCHConnectivityService>get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
      scope.<LookUpController>get(ItchType.of(LookUpController.class), ItchQualifierValues.empty()),
      scope.<AddressBookService>get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
      scope.<SCRATCHDispatchQueue>get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
    );
  }
}
