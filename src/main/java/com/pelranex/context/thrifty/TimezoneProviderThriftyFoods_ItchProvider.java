/*
 * Builds a new TimezoneProviderThriftyFoods on each get(), passing it the ApplicationContext
 * resolved from the scope with no qualifier.
 */
package com.pelranex.context.thrifty;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;

public final class TimezoneProviderThriftyFoods_ItchProvider extends ItchNewInstanceProvider<TimezoneProviderThriftyFoods> {
	@Override
	public TimezoneProviderThriftyFoods get() {
		// The explicit type argument makes scope.get return ApplicationContext instead of leaving
		// it to inference.
		return new TimezoneProviderThriftyFoods(scope.<ApplicationContext>get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
	}
}
