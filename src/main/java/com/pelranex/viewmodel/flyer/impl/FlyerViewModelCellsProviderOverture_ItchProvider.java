/*
 * Creates a new FlyerViewModelCellsProviderOverture on each get call. Each of its eleven
 * constructor dependencies is resolved from the scope by its type, with empty qualifier values.
 */
package com.pelranex.viewmodel.flyer.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class FlyerViewModelCellsProviderOverture_ItchProvider extends ItchNewInstanceProvider<FlyerViewModelCellsProviderOverture> {
	@Override
	public FlyerViewModelCellsProviderOverture get() {
		// Arguments follow the constructor's parameter order, so a dependency added to or
		// reordered in the constructor needs a matching scope lookup at the same position here.
		return new FlyerViewModelCellsProviderOverture(
			scope.get(ItchType.of(com.pelranex.controller.AnalyticsController.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.pelranex.viewmodel.flyer.PersonalizedFlyerDisplayStrategy.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.dralanor.scratch.viewmodel.factory.ViewModelsFactory.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.pelranex.viewmodel.product.cells.ProductCellViewModelFactory.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.pelranex.controller.ProductController.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.pelranex.controller.FlyerController.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.pelranex.service.ValidityPeriodService.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(com.pelranex.service.FeatureSetService.class), ItchQualifierValues.empty())
		);
	}
}
