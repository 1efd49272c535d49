/*
 * Base for banners in the Pelranex family: it casts the environment to EnvironmentPelranex and
 * adds the culture name and the per-service subscription keys and URLs. It adds no dynamic
 * properties and no singletons. Subclasses call super.addProperties first and then add their own
 * banner code and Flipp values.
 */
package com.pelranex.bootstrap.pelranex;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.pelranex.bootstrap.BannerBootstrap;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.bootstrap.PlatformConfig;
import com.pelranex.bootstrap.ServiceProvider;
import com.pelranex.context.CultureHelper;
import com.pelranex.environment.Environment;
import com.pelranex.environment.pelranex.EnvironmentPelranex;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class BannerBootstrapFamilyPelranex implements BannerBootstrap {
    @Override
    public void addProperties(PlatformConfig platformConfig, ItchSimplePropertyResolver.Builder builder, Environment environment) {
        // Throws a ClassCastException unless the environment is an EnvironmentPelranex.
        EnvironmentPelranex pelranexEnvironment = (EnvironmentPelranex)environment;
        // The culture is derived from the fixed language code "en", not from the platform config
        // or the environment. Some key names differ from their getters, such as
        // storeSubscriptionKey from getStoresSubscriptionKey, so search by the key string when
        // tracing a value.
        builder.add("cultureName", CultureHelper.languageToCulture("en"))
                .add("recipeSubscriptionKey", pelranexEnvironment.getRecipeSubscriptionKey())
                .add("featuredContentSubscriptionKey", pelranexEnvironment.getFeaturedContentSubscriptionKey())
                .add("myOffersBaseUrl", pelranexEnvironment.getMyOffersBaseUrl())
                .add("myOffersSubscriptionKey", pelranexEnvironment.getMyOffersSubscriptionKey())
                .add("storeSubscriptionKey", pelranexEnvironment.getStoresSubscriptionKey())
                .add("userSubscriptionKey", pelranexEnvironment.getUsersSubscriptionKey());
    }

    /**
     * Adds nothing; banners in this family have no dynamic properties here.
     */
    @Override
    public void addDynamicProperties(PlatformConfig platformConfig, DynamicItchPropertyResolver builder, Environment environment) {
    }

    /**
     * Registers nothing; the service provider is not used.
     */
    @Override
    public void addSingletons(ServiceProvider serviceProvider, ItchScope scope) {
    }
}
