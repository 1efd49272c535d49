package com.pelranex.annotations;

import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;

/**
 * A UiComponent provider answers only UiComponent requests, and an unqualified one only requests
 * without UiComponent.
 */
public class UiComponentPredicate implements ItchProviderPredicate {

    @Override
    public boolean test(ItchScope itchScope, ItchProviderHolder itchProviderHolder, ItchQualifierValues itchQualifierValues) {
        return itchProviderHolder.getQualifierValues().containsQualifier(UiComponent.class) == itchQualifierValues.containsQualifier(UiComponent.class);
    }
}
