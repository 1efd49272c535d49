/*
 * Declares the recipe data the UI shows: carousel entries, the recipe of the week, the weekly
 * recipe summaries, and one recipe's full detail by id, each delivered as an observable callback
 * result.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CarouselViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.controller.viewdata.RecipeViewData;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

/**
 * Marks return values as non-null by default, so implementations must not return null observables
 * from these methods.
 */
@ReturnValuesAreNonnullByDefault
public interface RecipeController {

    @ObjectiveCName("carouselRecipes")
    SCRATCHObservable<CallbackResultViewData<List<CarouselViewData>>> getCarouselRecipes();

    @ObjectiveCName("recipeOfTheWeek")
    SCRATCHObservable<CallbackResultViewData<RecipeSummaryViewData>> getRecipeOfTheWeek();

    @ObjectiveCName("weeklyRecipes")
    SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> getWeeklyRecipes();

    /**
     * The parameter is the recipe id, matching the recipeWithId: selector.
     */
    @ObjectiveCName("recipeWithId:")
    SCRATCHObservable<CallbackResultViewData<RecipeViewData>> getRecipeDetails(String recipe);
}
