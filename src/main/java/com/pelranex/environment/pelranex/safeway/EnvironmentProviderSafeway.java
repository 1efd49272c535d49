/*
 * Builds an EnvironmentSafeway, which is the PELRANEX environment plus a content host, from
 * settings of the given name. A new one is built on each call.
 */
package com.pelranex.environment.pelranex.safeway;

import com.pelranex.environment.Environment;
import com.pelranex.environment.EnvironmentProvider;
import com.pelranex.environment.EnvironmentSettings;

import javax.annotation.Nonnull;

public class EnvironmentProviderSafeway implements EnvironmentProvider {

    @Nonnull
    @Override
    public Environment getEnvironment(@Nonnull String name) {
        return new EnvironmentSafeway(new EnvironmentSettings(name));
    }
}
