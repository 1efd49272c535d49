/*
 * Sets no fields of its own; it hands the activity to the scope's BaseActivity injector, so only
 * the fields declared there are filled.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class RecipeDetailActivity_ItchInjector extends ItchInjector<RecipeDetailActivity> {
    public RecipeDetailActivity_ItchInjector(final ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(final RecipeDetailActivity recipeDetailActivity) {
        this.scope.getInjector(BaseActivity.class).inject(recipeDetailActivity);
    }
}
