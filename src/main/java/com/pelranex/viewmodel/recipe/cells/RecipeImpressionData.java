/*
 * Read-only view of a recipe's name and id, both declared non-null.
 */
package com.pelranex.viewmodel.recipe.cells;

import javax.annotation.Nonnull;

public interface RecipeImpressionData {
    @Nonnull
    String recipeName();

    @Nonnull
    String recipeId();
}
