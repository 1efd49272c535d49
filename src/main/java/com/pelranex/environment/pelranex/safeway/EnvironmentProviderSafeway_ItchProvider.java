/*
 * Lets the Itch container create the Safeway provider; every get() returns a new instance.
 */
package com.pelranex.environment.pelranex.safeway;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class EnvironmentProviderSafeway_ItchProvider extends ItchNewInstanceProvider<EnvironmentProviderSafeway> {
    @Override
    public EnvironmentProviderSafeway get() {
        return new EnvironmentProviderSafeway();
    }
}
