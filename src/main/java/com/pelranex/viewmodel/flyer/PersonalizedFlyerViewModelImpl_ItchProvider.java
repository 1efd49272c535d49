/*
 * Supplies a new PersonalizedFlyerViewModelImpl on each get call. It resolves the four constructor
 * dependencies from the scope by type, each with empty qualifiers. The resolved values are passed
 * in the constructor's parameter order: analytics controller, string source, reload strategy, then
 * cells provider.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.viewmodel.ScreenReloadStrategy;

public final class PersonalizedFlyerViewModelImpl_ItchProvider extends ItchNewInstanceProvider<PersonalizedFlyerViewModelImpl> {
  @Override
  public PersonalizedFlyerViewModelImpl get() {
    return new PersonalizedFlyerViewModelImpl(
        scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(FlyerViewModelCellsProvider.class), ItchQualifierValues.empty())
    );
  }
}
