/*
 * Gives the IGA banner an EnvironmentIGA read from settings of the given name. Each call builds a
 * new one and nothing is cached.
 */
package com.pelranex.environment.overture.iga;

import com.pelranex.environment.Environment;
import com.pelranex.environment.EnvironmentProvider;
import com.pelranex.environment.EnvironmentSettings;
import com.pelranex.environment.iga.EnvironmentIGA;

import javax.annotation.Nonnull;

public class EnvironmentProviderIGA implements EnvironmentProvider {

    @Nonnull
    @Override
    public Environment getEnvironment(@Nonnull String name) {
        return new EnvironmentIGA(new EnvironmentSettings(name));
    }
}
