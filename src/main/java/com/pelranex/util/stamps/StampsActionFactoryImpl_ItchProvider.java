/*
 * Supplies the injection container with a StampsActionFactoryImpl, resolving each of its four
 * constructor arguments by type from the current scope with empty qualifiers.
 */
package com.pelranex.util.stamps;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.StampsNotificationService;

public final class StampsActionFactoryImpl_ItchProvider extends ItchNewInstanceProvider<StampsActionFactoryImpl>
{
	@Override
	public StampsActionFactoryImpl get()
	{
		// Lookups follow the constructor's order: URL factory, analytics controller, key-value
		// storage, notification service. Each call to get constructs a new factory.
		return new StampsActionFactoryImpl(scope.<StampsUrlFactory>get(ItchType.of(StampsUrlFactory.class), ItchQualifierValues.empty()), scope.<AnalyticsController>get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()), scope.<SCRATCHKeyValueStorage>get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.<StampsNotificationService>get(ItchType.of(StampsNotificationService.class), ItchQualifierValues.empty()));
	}
}
