/*
 * Passes the list activity to the scope's BaseActivity injector and sets no fields of its own, so
 * only the fields declared in BaseActivity are filled.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class RecipeListActivity_ItchInjector extends ItchInjector<RecipeListActivity> {
    public RecipeListActivity_ItchInjector(final ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(final RecipeListActivity recipeListActivity) {
        this.scope.getInjector(BaseActivity.class).inject(recipeListActivity);
    }
}
