/*
 * Gives a ScanSpecialContentViewDataImpl the string source it needs, resolved by type from the
 * scope with no qualifier.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the string source of a ScanSpecialContentViewDataImpl from the scope, unqualified.
 */
public final class ScanSpecialContentViewDataImpl_ItchInjector extends ItchInjector<ScanSpecialContentViewDataImpl> {
    public ScanSpecialContentViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ScanSpecialContentViewDataImpl target) {
        // getTitle and getMessage both read localizedStringSource, so this assignment must happen
        // before either is called. Otherwise they would dereference a null field.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
