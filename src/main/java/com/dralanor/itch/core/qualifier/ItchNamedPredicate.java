package com.dralanor.itch.core.qualifier;

import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;

/**
 * A binding passes only when its ItchNamed name equals the name the request carries; a binding
 * without a name answers only requests without one, and a named binding only requests with its
 * name.
 */
public class ItchNamedPredicate implements ItchProviderPredicate {
    @Override
    public boolean test(ItchScope scope, ItchProviderHolder providerHolder, ItchQualifierValues qualifierValues) {
        Object requested = qualifierValues.getValue(ItchNamed.class);
        Object provided = providerHolder.getQualifierValues().getValue(ItchNamed.class);
        return requested == null ? provided == null : requested.equals(provided);
    }
}
