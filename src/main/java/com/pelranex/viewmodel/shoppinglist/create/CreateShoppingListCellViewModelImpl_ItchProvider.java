/*
 * Supplies a new CreateShoppingListCellViewModelImpl on each get call, resolving its
 * LocalizedStringSource and ViewModelsFactory from the inherited scope by type with empty
 * qualifiers. The returned object has not been built yet, so build still has to be called on it.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;

/**
 * This provider is used to create instances of CreateShoppingListCellViewModelImpl.
 */
public final class CreateShoppingListCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<CreateShoppingListCellViewModelImpl> {
    @Override
    public CreateShoppingListCellViewModelImpl get() {
        return new CreateShoppingListCellViewModelImpl(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty())
        );
    }
}
