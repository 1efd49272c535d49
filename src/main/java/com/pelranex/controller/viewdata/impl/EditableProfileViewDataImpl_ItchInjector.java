/*
 * Fills the dateFormatter field of an EditableProfileViewDataImpl from the given scope. It looks
 * the formatter up by its type with empty qualifiers.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.DateFormatter;

public final class EditableProfileViewDataImpl_ItchInjector extends ItchInjector<EditableProfileViewDataImpl> {
    public EditableProfileViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(EditableProfileViewDataImpl instance) {
        instance.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
    }
}
