/*
 * Builds a new AnalyticsControllerImpl on each get() by fetching its four services from the
 * injection scope with empty qualifiers.
 */
package com.pelranex.controller.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.BreadCrumbService;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

@SuppressWarnings("all")
public final class AnalyticsControllerImpl_ItchProvider extends ItchNewInstanceProvider<AnalyticsControllerImpl> {
	@Override
	public AnalyticsControllerImpl get() {
		// The argument order must match the constructor: analytics, shopping list, shopping cart,
		// then breadcrumb service.
		return new AnalyticsControllerImpl(
			scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(ShoppingListService.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(BreadCrumbService.class), ItchQualifierValues.empty())
		);
	}
}
