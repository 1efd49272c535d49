/*
 * Answers the Environment getters shared by every family from its EnvironmentSettings. Subclasses
 * read their further keys through the same protected settings.
 */
package com.pelranex.environment;

import javax.annotation.Nonnull;

/**
 * The values every banner's environment has, read from its EnvironmentSettings.
 */
public abstract class BaseEnvironment implements Environment {

    protected final EnvironmentSettings settings;

    protected BaseEnvironment(@Nonnull EnvironmentSettings settings) {
        this.settings = settings;
    }

    @Nonnull
    @Override
    public String getName() {
        return settings.getName();
    }

    @Nonnull
    @Override
    public String getBaseUrl() {
        return settings.getBaseUrl();
    }

    @Nonnull
    @Override
    public String getFlyerBaseUrl() {
        // When flyerBaseUrl is set nowhere, this falls back to baseUrl and then to LOCAL_BASE_URL.
        return settings.getUrl("flyerBaseUrl");
    }

    @Nonnull
    @Override
    public String getFlyerSubscriptionKey() {
        // Empty, never null, when unset.
        return settings.getValue("flyerSubscriptionKey");
    }
}
