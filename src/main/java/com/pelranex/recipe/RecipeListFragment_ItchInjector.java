/*
 * Sets the list fragment's localized string source from the scope, looked up by its class with
 * empty qualifiers. It then hands the fragment to the BaseViewModelFragment injector so the fields
 * declared there are filled as well; the subclass field is set first.
 */
package com.pelranex.recipe;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseViewModelFragment;

public final class RecipeListFragment_ItchInjector extends ItchInjector<RecipeListFragment> {
    public RecipeListFragment_ItchInjector(final ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(final RecipeListFragment recipeListFragment) {
        recipeListFragment.localizedStringSource = this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        this.scope.getInjector(BaseViewModelFragment.class).inject(recipeListFragment);
    }
}
