/*
 * Fills a SearchWithFiltersFragment from an Itch scope. Its ShoppingListController comes from the
 * scope with an empty qualifier, then the BaseViewModelFragment injector from the same scope fills
 * the fields of that type.
 */
package com.pelranex.search;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseViewModelFragment;
import com.pelranex.controller.ShoppingListController;

public final class SearchWithFiltersFragment_ItchInjector extends ItchInjector<SearchWithFiltersFragment> {
  public SearchWithFiltersFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  public void inject(SearchWithFiltersFragment instance) {
    instance.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
    scope.getInjector(BaseViewModelFragment.class).inject(instance);
  }
}
