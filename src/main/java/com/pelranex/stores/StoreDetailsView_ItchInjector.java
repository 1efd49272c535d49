/*
 * Supplies StoreDetailsView with its LocalizedStringSource. inject asks the ItchScope given at
 * construction for that type with an empty qualifier set and assigns the result to the view's
 * stringSource field.
 */
package com.pelranex.stores;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of StoreDetailsView from the scope, unqualified.
 */
public final class StoreDetailsView_ItchInjector extends ItchInjector<StoreDetailsView> {
    public StoreDetailsView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreDetailsView target) {
        target.stringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
