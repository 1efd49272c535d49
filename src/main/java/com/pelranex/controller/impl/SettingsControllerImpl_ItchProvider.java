/*
 * Lets the Itch injection scope create SettingsControllerImpl instances. Each get() call builds a
 * new controller, fetching its LocalizedStringSource, SettingsService and ValidityPeriodService
 * from the provider's scope with empty qualifier values and passing them in the constructor's
 * parameter order.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.SettingsService;
import com.pelranex.service.ValidityPeriodService;

public final class SettingsControllerImpl_ItchProvider
        extends ItchNewInstanceProvider<SettingsControllerImpl> {
  @Override
  public SettingsControllerImpl get() {
    return new SettingsControllerImpl(
      scope.get(
        ItchType.of(LocalizedStringSource.class),
        ItchQualifierValues.empty()
        ),
      scope.get(
        ItchType.of(SettingsService.class),
        ItchQualifierValues.empty()
        ),
      scope.get(ItchType.of(ValidityPeriodService.class),
        ItchQualifierValues.empty()
        )
    );
  }
}
