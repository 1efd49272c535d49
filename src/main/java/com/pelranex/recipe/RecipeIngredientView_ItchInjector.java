/*
 * Sets the ingredient view's shopping list controller from the scope, looked up by its class with
 * empty qualifiers. Unlike the activity and fragment injectors, it calls no base injector;
 * RecipeIngredientView extends LinearLayout directly.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.ShoppingListController;

public final class RecipeIngredientView_ItchInjector extends ItchInjector<RecipeIngredientView> {
    public RecipeIngredientView_ItchInjector(final ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(final RecipeIngredientView recipeIngredientView) {
        recipeIngredientView.shoppingListController = this.scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
    }
}
