/*
 * Creates a new AppInitializationControllerImpl on each get(), resolving its InitializationService
 * from the injection scope with no qualifier.
 */
package com.pelranex.controller.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.InitializationService;

@SuppressWarnings("all")
public final class AppInitializationControllerImpl_ItchProvider extends ItchNewInstanceProvider<AppInitializationControllerImpl> {
	@Override
	public AppInitializationControllerImpl get() {
		return new AppInitializationControllerImpl(
			scope.get(ItchType.of(InitializationService.class), ItchQualifierValues.empty())
		);
	}
}
