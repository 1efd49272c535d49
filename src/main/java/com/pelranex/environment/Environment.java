package com.pelranex.environment;

import javax.annotation.Nonnull;

/**
 * The hosts and keys of one backend environment ("production", ...). Bootstrap puts them into the
 * property resolver that the HTTP factories read their base URLs from.
 */
public interface Environment {

    @Nonnull
    String getName();

    @Nonnull
    String getBaseUrl();

    @Nonnull
    String getFlyerBaseUrl();

    @Nonnull
    String getFlyerSubscriptionKey();
}
