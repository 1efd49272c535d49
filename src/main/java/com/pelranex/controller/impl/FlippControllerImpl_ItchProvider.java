/*
 * Builds a new FlippControllerImpl on each get() call, resolving the shopping list controller,
 * localized string source and key-value storage from the scope by type with empty qualifiers, in
 * the order the constructor takes them.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.ShoppingListController;

public final class FlippControllerImpl_ItchProvider extends ItchNewInstanceProvider<FlippControllerImpl> {
    @Override
    public FlippControllerImpl get() {
        return new FlippControllerImpl(this.scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), this.scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
    }
}
