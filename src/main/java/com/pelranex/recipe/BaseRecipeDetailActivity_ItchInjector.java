/*
 * Fills the activity's three controller fields from the scope, each looked up by its class with
 * empty qualifiers. It then passes the same activity to the injector registered for BaseActivity,
 * so the fields declared in the base class are filled as well. The subclass fields are set first
 * and the base step runs last.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.ShoppingListController;

public final class BaseRecipeDetailActivity_ItchInjector extends ItchInjector<BaseRecipeDetailActivity> {
    public BaseRecipeDetailActivity_ItchInjector(final ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(final BaseRecipeDetailActivity baseRecipeDetailActivity) {
        baseRecipeDetailActivity.recipeController = this.scope.get(ItchType.of(RecipeController.class), ItchQualifierValues.empty());
        baseRecipeDetailActivity.shoppingListController = this.scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        baseRecipeDetailActivity.analyticsController = this.scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        // Delegating to the BaseActivity injector, rather than repeating its lookups, is what
        // fills the inherited fields; this class sets none of them itself.
        this.scope.getInjector(BaseActivity.class).inject(baseRecipeDetailActivity);
    }
}
