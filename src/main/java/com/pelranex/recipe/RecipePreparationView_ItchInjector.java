/*
 * Lets the dependency scope inject RecipePreparationView. inject sets nothing and, unlike the
 * activity injectors, runs no superclass injector.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * RecipePreparationView has no injected fields.
 */
public final class RecipePreparationView_ItchInjector extends ItchInjector<RecipePreparationView> {
    public RecipePreparationView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(RecipePreparationView target) {
    }
}
