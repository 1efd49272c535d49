/*
 * Creates a new TimezoneProviderPelranex on every get() call, with no dependencies to resolve.
 */
package com.pelranex.context.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class TimezoneProviderPelranex_ItchProvider extends ItchNewInstanceProvider<TimezoneProviderPelranex> {
	@Override
	public TimezoneProviderPelranex get() {
		return new TimezoneProviderPelranex();
	}

}
