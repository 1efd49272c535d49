/*
 * Creates a new ApplicationContextPelranex on every get() call, with no dependencies to resolve.
 */
package com.pelranex.context.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class ApplicationContextPelranex_ItchProvider extends ItchNewInstanceProvider<ApplicationContextPelranex> {
	@Override
	public ApplicationContextPelranex get() {
		return new ApplicationContextPelranex();
	}

}
