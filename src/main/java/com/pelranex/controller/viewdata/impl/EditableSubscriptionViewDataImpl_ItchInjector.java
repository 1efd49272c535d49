/*
 * Fills the dateFormatter field of an EditableSubscriptionViewDataImpl from the scope, looking it
 * up by type with empty qualifiers. It must run before a changed subscription's time is formatted.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.DateFormatter;

public final class EditableSubscriptionViewDataImpl_ItchInjector extends ItchInjector<EditableSubscriptionViewDataImpl> {
    public EditableSubscriptionViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(EditableSubscriptionViewDataImpl instance) {
        instance.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
    }
}
