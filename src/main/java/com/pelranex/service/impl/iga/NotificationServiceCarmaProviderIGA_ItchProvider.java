/*
 * Itch new-instance provider that constructs NotificationServiceCarmaProviderIGA, pulling each of
 * its five constructor dependencies from the scope by type with empty qualifiers.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.carma.NotificationsHttpOperationFactoryCarma;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.DeviceService;
import com.pelranex.service.LanguageService;

public final class NotificationServiceCarmaProviderIGA_ItchProvider extends ItchNewInstanceProvider<NotificationServiceCarmaProviderIGA> {

	@Override
	public NotificationServiceCarmaProviderIGA get() {
		// The argument order must match the constructor: operation factory, property resolver,
		// device service, language service, application context.
		return new NotificationServiceCarmaProviderIGA(
				scope.get(ItchType.of(NotificationsHttpOperationFactoryCarma.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()), 
				scope.get(ItchType.of(DeviceService.class), ItchQualifierValues.empty()), 
				scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty()), 
				scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())
		);
	}
}
