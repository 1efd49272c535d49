/*
 * Lets the Itch container create the IGA provider; every get() builds a new instance.
 */
package com.pelranex.environment.overture.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class EnvironmentProviderIGA_ItchProvider extends ItchNewInstanceProvider<EnvironmentProviderIGA> {
    @Override
    public EnvironmentProviderIGA get() {
        return new EnvironmentProviderIGA();
    }
}
