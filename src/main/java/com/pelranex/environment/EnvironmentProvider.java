package com.pelranex.environment;

import javax.annotation.Nonnull;

/**
 * One per banner: gives the banner's environment of the given name.
 */
public interface EnvironmentProvider {

    @Nonnull
    Environment getEnvironment(@Nonnull String name);
}
