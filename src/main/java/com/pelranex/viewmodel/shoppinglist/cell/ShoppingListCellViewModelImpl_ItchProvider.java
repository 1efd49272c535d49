/*
 * Gives the Itch container a new ShoppingListCellViewModelImpl on each get(). It is built with the
 * LocalizedStringSource taken from the provider's scope under empty qualifiers.
 */
package com.pelranex.viewmodel.shoppinglist.cell;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class ShoppingListCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ShoppingListCellViewModelImpl> {
  @Override
  public ShoppingListCellViewModelImpl get() {
    return new ShoppingListCellViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
