/*
 * Declares the recipe list screen's view model contract: a screen view model that navigates
 * through a recipe cell delegate and must expose a grid view model.
 */
package com.pelranex.viewmodel.recipe.list;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;

import javax.annotation.Nonnull;

public abstract class RecipeListViewModel extends ScreenNavigationViewModel<RecipeCellNavigationDelegate> implements ScreenViewModel {
    @ObjectiveCName("grid")
    public abstract @Nonnull GridViewModel getGrid();
}
