/*
 * Read-only, serializable shape of a subscription record with a nested property bag; every
 * accessor, including the one for the bag, may return null.
 */
package com.pelranex.model;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * A customer's newsletter-subscription profile. propertyBag().subscriptions() joins the subscribed
 * types with "|".
 */
public interface Subscription extends Serializable {
    @Nullable String id();
    @Nullable String name();
    @Nullable String entityTypeName();
    @Nullable String scopeId();
    @Nullable PropertyBag propertyBag();

    interface PropertyBag extends Serializable {
        @Nullable String subscriptions();
        @Nullable String username();
    }
}
