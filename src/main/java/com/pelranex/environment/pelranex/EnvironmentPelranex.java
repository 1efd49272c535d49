/*
 * Adds the PELRANEX-family values on top of BaseEnvironment, each read from the shared settings
 * under a fixed key. URLs fall back to the base URL and subscription keys to an empty string when
 * they are set nowhere.
 */
package com.pelranex.environment.pelranex;

import com.pelranex.environment.BaseEnvironment;
import com.pelranex.environment.EnvironmentSettings;

import javax.annotation.Nonnull;

/**
 * The environment of the PELRANEX family: its APIs take one subscription key each, and the offers
 * live on their own host.
 */
public class EnvironmentPelranex extends BaseEnvironment {

    public EnvironmentPelranex(@Nonnull EnvironmentSettings settings) {
        super(settings);
    }

    @Nonnull
    public String getMyOffersBaseUrl() {
        // Unless myOffersBaseUrl is set, offers go to the same host as getBaseUrl().
        return settings.getUrl("myOffersBaseUrl");
    }

    @Nonnull
    public String getMyOffersSubscriptionKey() {
        // This and the other subscription keys below are empty, never null, when unset.
        return settings.getValue("myOffersSubscriptionKey");
    }

    @Nonnull
    public String getRecipeSubscriptionKey() {
        return settings.getValue("recipeSubscriptionKey");
    }

    @Nonnull
    public String getFeaturedContentSubscriptionKey() {
        return settings.getValue("featuredContentSubscriptionKey");
    }

    @Nonnull
    public String getStoresSubscriptionKey() {
        return settings.getValue("storesSubscriptionKey");
    }

    @Nonnull
    public String getUsersSubscriptionKey() {
        return settings.getValue("usersSubscriptionKey");
    }
}
