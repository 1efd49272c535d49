/*
 * Creates a new MyOffersControllerImpl on each call to get. Its string source, offers service and
 * key-value storage are each resolved from the scope by type with no qualifier, in the
 * constructor's argument order.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.service.MyOffersService;

@SuppressWarnings("OverlyCoupledMethod")
public final class MyOffersControllerImpl_ItchProvider extends ItchNewInstanceProvider<MyOffersControllerImpl> {
  @Override
  public MyOffersControllerImpl get() {
    return new MyOffersControllerImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(MyOffersService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
  }
}
