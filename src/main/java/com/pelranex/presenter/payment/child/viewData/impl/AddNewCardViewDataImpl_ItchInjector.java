/*
 * Supplies AddNewCardViewDataImpl with the localized string source it reads its new card label
 * from, taking it from the scope this injector was built with.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of AddNewCardViewDataImpl from the scope, unqualified.
 */
public final class AddNewCardViewDataImpl_ItchInjector extends ItchInjector<AddNewCardViewDataImpl> {
    /**
     * The scope handed to the superclass is the one inject later reads.
     */
    public AddNewCardViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AddNewCardViewDataImpl target) {
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
