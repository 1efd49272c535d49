/*
 * Banner-specific hooks that Bootstrap.init calls: addSingletons after the core singletons,
 * addProperties before the static resolver is built, and addDynamicProperties after baseUrl is
 * put.
 */
package com.pelranex.bootstrap;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.pelranex.environment.Environment;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface BannerBootstrap {

    void addSingletons(ServiceProvider serviceProvider, ItchScope scope);

    void addProperties(PlatformConfig platformConfig, ItchSimplePropertyResolver.Builder builder, Environment environment);

    void addDynamicProperties(PlatformConfig platformConfig, DynamicItchPropertyResolver dynamicItchPropertyResolver, Environment environment);
}
