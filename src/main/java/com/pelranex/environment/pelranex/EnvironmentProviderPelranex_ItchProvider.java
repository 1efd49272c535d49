/*
 * Lets the Itch container create the PELRANEX provider; every get() returns a new instance.
 */
package com.pelranex.environment.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class EnvironmentProviderPelranex_ItchProvider extends ItchNewInstanceProvider<EnvironmentProviderPelranex> {
    @Override
    public EnvironmentProviderPelranex get() {
        return new EnvironmentProviderPelranex();
    }
}
