/*
 * Gives this banner a plain EnvironmentOverture, without the IGA additions such as Carma keys or
 * the stamps URL. Each call builds a new one.
 */
package com.pelranex.environment.overture.thriftyfoods;

import com.pelranex.environment.Environment;
import com.pelranex.environment.EnvironmentProvider;
import com.pelranex.environment.EnvironmentSettings;
import com.pelranex.environment.overture.EnvironmentOverture;

import javax.annotation.Nonnull;

public class EnvironmentProviderTFS implements EnvironmentProvider {

    @Nonnull
    @Override
    public Environment getEnvironment(@Nonnull String name) {
        return new EnvironmentOverture(new EnvironmentSettings(name));
    }
}
