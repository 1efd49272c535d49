/*
 * Sets the string source of RecipeSummaryViewDataImplOverture, resolved from the scope by the
 * LocalizedStringSource class with empty qualifier values.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of RecipeSummaryViewDataImplOverture from the scope, unqualified.
 */
public final class RecipeSummaryViewDataImplOverture_ItchInjector extends ItchInjector<RecipeSummaryViewDataImplOverture> {
    public RecipeSummaryViewDataImplOverture_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(RecipeSummaryViewDataImplOverture target) {
        // The target names this field stringSource rather than localizedStringSource, and the
        // assignment uses that name. The value is still the scope's unqualified
        // LocalizedStringSource.
        target.stringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
