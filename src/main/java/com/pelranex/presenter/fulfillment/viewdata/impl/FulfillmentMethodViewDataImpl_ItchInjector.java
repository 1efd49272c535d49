/*
 * Gives a FulfillmentMethodViewDataImpl its localized string source from the scope this injector
 * was built with.
 */
package com.pelranex.presenter.fulfillment.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of FulfillmentMethodViewDataImpl from the scope, unqualified.
 */
public final class FulfillmentMethodViewDataImpl_ItchInjector extends ItchInjector<FulfillmentMethodViewDataImpl> {
    public FulfillmentMethodViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(FulfillmentMethodViewDataImpl target) {
        // Only this field is set, by direct assignment, so it must remain visible within this
        // package.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
