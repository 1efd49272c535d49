/*
 * Read-only contract for an ingredient group: a title label and a list of ingredient view models,
 * observable through ObservableViewModel.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

public interface RecipeIngredientGroupViewModel extends ObservableViewModel {
    /**
     * j2objc exposes this getter as title.
     */
    @ObjectiveCName(value = "title")
    LabelViewModel getTitle();

    @ObjectiveCName(value = "ingredients")
    List<RecipeIngredientViewModel> getIngredients();
}
