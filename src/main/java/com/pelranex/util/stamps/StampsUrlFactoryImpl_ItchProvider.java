/*
 * Lets the injection container build a StampsUrlFactoryImpl, resolving the environment, language
 * service, application context, marketing id provider and device service by type from the scope
 * with empty qualifiers.
 */
package com.pelranex.util.stamps;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.environment.Environment;
import com.pelranex.service.DeviceService;
import com.pelranex.service.LanguageService;

public final class StampsUrlFactoryImpl_ItchProvider extends ItchNewInstanceProvider<StampsUrlFactoryImpl>
{
	@Override
	public StampsUrlFactoryImpl get()
	{
		// Whatever Environment the scope returns must be an EnvironmentIGA, because the
		// constructor casts it. A new instance is built on each call to get.
		return new StampsUrlFactoryImpl(scope.<Environment>get(ItchType.of(Environment.class), ItchQualifierValues.empty()), scope.<LanguageService>get(ItchType.of(LanguageService.class), ItchQualifierValues.empty()), scope.<ApplicationContext>get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()), scope.<StampsPwaMarketingIdProvider>get(ItchType.of(StampsPwaMarketingIdProvider.class), ItchQualifierValues.empty()), scope.<DeviceService>get(ItchType.of(DeviceService.class), ItchQualifierValues.empty()));
	}
}
