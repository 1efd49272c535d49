/*
 * Declares read-only accessors for a subscription update: six nullable strings, an int, a boolean
 * and a nested property bag with subscriptions and username strings, both types Serializable.
 */
package com.pelranex.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public interface UpdateSubscriptionsRequestBody extends Serializable {
    @Nullable String name();
    int sequenceNumber();
    boolean isActive();
    @Nullable String entityTypeName();
    @Nullable String created();
    @Nullable String lastModified();
    @Nullable String entityId();
    @Nullable PropertyBag propertyBag();
    @Nullable String scopeId();

    interface PropertyBag extends Serializable {
        @Nullable String subscriptions();
        @Nullable String username();
    }
}
