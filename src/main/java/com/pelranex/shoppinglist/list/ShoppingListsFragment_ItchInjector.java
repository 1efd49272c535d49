/*
 * Fills the fragment's shopping list controller from the given scope, looked up by type with an
 * empty qualifier.
 */
package com.pelranex.shoppinglist.list;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseViewModelFragment;
import com.pelranex.controller.ShoppingListController;

public final class ShoppingListsFragment_ItchInjector extends ItchInjector<ShoppingListsFragment> {

  public ShoppingListsFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  public void inject(ShoppingListsFragment fragment) {
    fragment.shoppingListController = this.scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
    // Runs after this class's own field is set, so the scope's BaseViewModelFragment injector
    // fills the inherited fields of the same fragment last.
    this.scope.getInjector(BaseViewModelFragment.class).inject(fragment);
  }
}
