/*
 * Builds a new OnlineOrderTimeSlotControllerImpl on each get, resolving its four dependencies from
 * the scope by type with empty qualifiers.
 */
package com.pelranex.controller.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AccountController;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.TimeSlotService;
import com.pelranex.service.store.StoreService;

public final class OnlineOrderTimeSlotControllerImpl_ItchProvider extends ItchNewInstanceProvider<OnlineOrderTimeSlotControllerImpl> {
  public OnlineOrderTimeSlotControllerImpl_ItchProvider() {
  }

  @Override
  public OnlineOrderTimeSlotControllerImpl get() {
    // Arguments follow the constructor order of time slot service, store service, account
    // controller and geolocation service, and they are resolved again on every call.
    return new OnlineOrderTimeSlotControllerImpl(this.scope.get(ItchType.of(TimeSlotService.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(GeolocationService.class), ItchQualifierValues.empty()));
  }
}
