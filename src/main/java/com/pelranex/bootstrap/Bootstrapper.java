package com.pelranex.bootstrap;

import javax.annotation.Nonnull;

/**
 * What a platform hands to Bootstrap.init: its banner, the name of the environment to talk to,
 * its configuration and the provider of its platform services.
 */
public interface Bootstrapper {

    @Nonnull
    PlatformConfig platformConfig();

    @Nonnull
    ServiceProvider serviceProvider();

    @Nonnull
    String banner();

    @Nonnull
    String environmentName();
}
