/*
 * Creates a new TimezoneProviderIGA on each get(), passing the ApplicationContext resolved from
 * the scope with no qualifier.
 */
package com.pelranex.context.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;

public final class TimezoneProviderIGA_ItchProvider extends ItchNewInstanceProvider<TimezoneProviderIGA> {
	@Override
	public TimezoneProviderIGA get() {
		return new TimezoneProviderIGA(scope.<ApplicationContext>get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
	}
}
