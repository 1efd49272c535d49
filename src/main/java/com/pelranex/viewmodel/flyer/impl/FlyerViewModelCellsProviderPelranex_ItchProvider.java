/*
 * Dependency-injection provider that constructs a new FlyerViewModelCellsProviderPelranex on each
 * get call.
 */
package com.pelranex.viewmodel.flyer.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FlyerController;

public final class FlyerViewModelCellsProviderPelranex_ItchProvider extends ItchNewInstanceProvider<FlyerViewModelCellsProviderPelranex> {
    @Override
    public FlyerViewModelCellsProviderPelranex get() {
        // Each of the five dependencies is looked up in the inherited scope by its type with empty
        // qualifiers, passed in the constructor's parameter order.
        return new FlyerViewModelCellsProviderPelranex(scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(FlyerController.class), ItchQualifierValues.empty()));
    }
}
