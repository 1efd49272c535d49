/*
 * Lets the Itch container create the TFS provider; every get() returns a new instance.
 */
package com.pelranex.environment.overture.thriftyfoods;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class EnvironmentProviderTFS_ItchProvider extends ItchNewInstanceProvider<EnvironmentProviderTFS> {
    @Override
    public EnvironmentProviderTFS get() {
        return new EnvironmentProviderTFS();
    }
}
