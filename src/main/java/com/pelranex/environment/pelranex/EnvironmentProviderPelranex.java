/*
 * Gives PELRANEX-family banners an EnvironmentPelranex read from settings of the given name. A new
 * one is built on each call.
 */
package com.pelranex.environment.pelranex;

import com.pelranex.environment.Environment;
import com.pelranex.environment.EnvironmentProvider;
import com.pelranex.environment.EnvironmentSettings;

import javax.annotation.Nonnull;

public class EnvironmentProviderPelranex implements EnvironmentProvider {

    @Nonnull
    @Override
    public Environment getEnvironment(@Nonnull String name) {
        return new EnvironmentPelranex(new EnvironmentSettings(name));
    }
}
