/*
 * Base for banners built on the Overture environment: it fills the static properties from an
 * EnvironmentOverture, puts the anonymous token into the dynamic resolver as well, and registers
 * no singletons. Subclasses such as the IGA banner call super.addProperties before adding their
 * own entries.
 */
package com.pelranex.bootstrap.overture;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.pelranex.bootstrap.BannerBootstrap;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.bootstrap.PlatformConfig;
import com.pelranex.bootstrap.ServiceProvider;
import com.pelranex.environment.Environment;
import com.pelranex.environment.overture.EnvironmentOverture;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class BannerBootstrapOverture implements BannerBootstrap {

    @Override
    public void addProperties(PlatformConfig platformConfig, ItchSimplePropertyResolver.Builder builder, Environment environment) {
        // Throws ClassCastException unless the environment is an EnvironmentOverture.
        EnvironmentOverture overtureEnvironment = (EnvironmentOverture)environment;
        // The kill-switch host comes from the environment, like the other hosts.
        builder.add("baseKillSwitchUrl", overtureEnvironment.getKillSwitchBaseUrl())
                .add("baseKillSwitchConfigFileName", overtureEnvironment.getRemoteConfigurationFileName())
                .add("anonymousToken", overtureEnvironment.getAnonymousToken())
                .add("paysafeEnvironment", overtureEnvironment.getPaySafeEnvironment());
    }

    /**
     * The anonymous token is placed in the dynamic resolver as well as the static one, so it is
     * present in both.
     */
    @Override
    public void addDynamicProperties(PlatformConfig platformConfig, DynamicItchPropertyResolver builder, Environment environment) {
        EnvironmentOverture overtureEnvironment = (EnvironmentOverture)environment;
        builder.put("anonymousToken", overtureEnvironment.getAnonymousToken());
    }

    /**
     * Registers nothing; the service provider is not used.
     */
    @Override
    public void addSingletons(ServiceProvider serviceProvider, ItchScope scope) {
    }
}
