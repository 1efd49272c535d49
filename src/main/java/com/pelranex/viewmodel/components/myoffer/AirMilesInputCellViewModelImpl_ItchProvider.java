/*
 * Creates a new AirMilesInputCellViewModelImpl on each get(), resolving its string source,
 * view-model factory, user controller and analytics controller from the injection scope with empty
 * qualifiers.
 */
package com.pelranex.viewmodel.components.myoffer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.UserController;

public final class AirMilesInputCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<AirMilesInputCellViewModelImpl> {
    @Override
    public AirMilesInputCellViewModelImpl get() {
        // The order of these lookups must match the constructor's four parameters, so a change to
        // the constructor needs the same change here.
        return new AirMilesInputCellViewModelImpl(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(UserController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty())
        );
    }
}
