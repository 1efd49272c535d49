/*
 * Fills both dependency fields of a DialogFragmentViewModel from an ItchScope, looking each one up
 * by its class with an empty qualifier set.
 */
package com.pelranex.util;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;

public final class DialogFragmentViewModel_ItchInjector extends ItchInjector<DialogFragmentViewModel> {
	
	@SuppressWarnings("unchecked")
	public DialogFragmentViewModel_ItchInjector(ItchScope scope) {
		super(scope);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void inject(DialogFragmentViewModel model) {
		// Fields are assigned directly, so they must stay visible within this package, and each
		// new injected field needs its own lookup here.
		model.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
		model.viewModelsFactory = scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty());
	}
}
