package com.dralanor.itch.core;

import com.dralanor.itch.core.qualifier.ItchQualifierValues;

/**
 * A rule a binding must pass to answer a request: every predicate registered in a scope is asked
 * about each binding of the requested type, with the qualifier values of the request.
 */
public interface ItchProviderPredicate {
    boolean test(ItchScope scope, ItchProviderHolder providerHolder, ItchQualifierValues qualifierValues);
}
