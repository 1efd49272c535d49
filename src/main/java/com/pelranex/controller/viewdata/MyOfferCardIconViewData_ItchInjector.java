/*
 * Fills the package-private localizedStringSource field of a MyOfferCardIconViewData from the
 * given ItchScope, looking it up by the LocalizedStringSource type with no qualifiers. inject must
 * run on each instance before its localized text getters are used.
 */
package com.pelranex.controller.viewdata;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class MyOfferCardIconViewData_ItchInjector extends ItchInjector<MyOfferCardIconViewData> {
    public MyOfferCardIconViewData_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final MyOfferCardIconViewData instance) {
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
