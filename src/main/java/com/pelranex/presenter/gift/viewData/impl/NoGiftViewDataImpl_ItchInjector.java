/*
 * Gives a NoGiftViewDataImpl the localized string source that its constructor reads to build the
 * row title.
 */
package com.pelranex.presenter.gift.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of NoGiftViewDataImpl from the scope, unqualified.
 */
public final class NoGiftViewDataImpl_ItchInjector extends ItchInjector<NoGiftViewDataImpl> {
    public NoGiftViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(NoGiftViewDataImpl target) {
        // Resolved unqualified from the scope this injector was built with.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
