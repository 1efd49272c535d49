/*
 * Fills the three services that PriceValidityViewDataImpl uses (string source, language provider
 * and date formatter) by asking the scope for each type with no qualifier.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.LanguageProvider;
import com.pelranex.service.DateFormatter;

/**
 * Sets the fields of PriceValidityViewDataImpl from the scope, unqualified.
 */
public final class PriceValidityViewDataImpl_ItchInjector extends ItchInjector<PriceValidityViewDataImpl> {
    public PriceValidityViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PriceValidityViewDataImpl target) {
        // Each field is resolved on its own from the scope, keyed only by its class; none of the
        // three lookups reads another, so their order carries no rule.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        target.languageProvider = scope.get(ItchType.of(LanguageProvider.class), ItchQualifierValues.empty());
        target.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
    }
}
