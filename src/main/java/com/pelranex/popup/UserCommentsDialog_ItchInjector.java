/*
 * Fills UserCommentsDialog's one injected field, resolved by type with no qualifier; no base-class
 * injector runs.
 */
package com.pelranex.popup;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of UserCommentsDialog from the scope, unqualified.
 */
public final class UserCommentsDialog_ItchInjector extends ItchInjector<UserCommentsDialog> {
    public UserCommentsDialog_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(UserCommentsDialog target) {
        // Set on every inject call, overwriting any earlier value.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
