/*
 * Sets the fragment's shopping list controller from the scope, looked up by its class with empty
 * qualifiers. It then passes the fragment to the injector for BaseViewModelFragment, so the fields
 * declared in that base class are filled by it.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseViewModelFragment;
import com.pelranex.controller.ShoppingListController;

public final class RecipeDetailFragment_ItchInjector extends ItchInjector<RecipeDetailFragment> {
    public RecipeDetailFragment_ItchInjector(final ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(final RecipeDetailFragment recipeDetailFragment) {
        recipeDetailFragment.shoppingListController = this.scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        this.scope.getInjector(BaseViewModelFragment.class).inject(recipeDetailFragment);
    }
}
