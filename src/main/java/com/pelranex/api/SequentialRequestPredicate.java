package com.pelranex.api;

import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;

/**
 * A SequentialRequest provider answers only SequentialRequest requests. Such a request also takes
 * the unqualified providers of the types that have no sequential variant (operation queue, request
 * factory, header provider...); the sequential variant, registered first, wins where there is one.
 */
public class SequentialRequestPredicate implements ItchProviderPredicate {

    @Override
    public boolean test(ItchScope itchScope, ItchProviderHolder itchProviderHolder, ItchQualifierValues itchQualifierValues) {
        return !itchProviderHolder.getQualifierValues().containsQualifier(SequentialRequest.class) || itchQualifierValues.containsQualifier(SequentialRequest.class);
    }
}
