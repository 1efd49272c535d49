/*
 * Declares read access to a component holding three RecipeQuickInfoViewModel children and two
 * separator ComponentViewModels, each exposed to Objective-C under its bare property name.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

public interface RecipeQuickInfosViewModel extends ComponentViewModel {

    @ObjectiveCName("cookTime")
    RecipeQuickInfoViewModel getCookTime();

    @ObjectiveCName("firstSeparator")
    ComponentViewModel getFirstSeparator();

    @ObjectiveCName("preparationTime")
    RecipeQuickInfoViewModel getPreparationTime();

    @ObjectiveCName("secondSeparator")
    ComponentViewModel getSecondSeparator();

    @ObjectiveCName("servings")
    RecipeQuickInfoViewModel getServings();
}
