/*
 * Fills the localizedStringSource field of a MyOffersSortOptionViewDataImpl from the scope passed
 * at construction, looking it up by type with empty qualifier values. Every other field of the
 * instance is left as it is.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

@SuppressWarnings("unchecked")
public final class MyOffersSortOptionViewDataImpl_ItchInjector extends ItchInjector<MyOffersSortOptionViewDataImpl> {

    public MyOffersSortOptionViewDataImpl_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final MyOffersSortOptionViewDataImpl instance) {
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
