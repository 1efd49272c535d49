/*
 * Builds a new FlyerControllerImpl on each get, resolving each of the eight constructor
 * dependencies from the scope by type with empty qualifiers.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.api.FlippHttpOperationFactory;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.FlyerPreferredStoreProvider;
import com.pelranex.controller.viewdata.FlyerViewDataFactory;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.ValidityPeriodService;

public final class FlyerControllerImpl_ItchProvider extends ItchNewInstanceProvider<FlyerControllerImpl> {
  public FlyerControllerImpl_ItchProvider() {
  }

  @Override
  public FlyerControllerImpl get() {
    // The arguments are resolved in the constructor's parameter order. Each get resolves them
    // again, so every instance receives whatever the scope returns at that moment.
    return new FlyerControllerImpl(this.scope.get(ItchType.of(FlippHttpOperationFactory.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(FlyerViewDataFactory.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(FlyerPreferredStoreProvider.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(ErrorReportingService.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()));
  }
}
