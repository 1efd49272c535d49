/*
 * Serializable request body carrying an entity type, a list of ids and a scope.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface SubscriptionRequestBody extends Serializable {
    String entityTypeName();
    List<String> ids();
    String scopeId();
}
