/*
 * Declares the navigation callback a recipe cell uses to open a recipe's details. It passes the
 * tapped summary, where the tap came from, and an optional identifier that may be null.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface RecipeCellNavigationDelegate extends ScreenNavigationDelegate {
    void navigateToRecipeDetails(RecipeSummaryViewData recipeSummaryViewData, RecipeTapSource recipeTapSource, @Nullable Object identifier);
}
