/*
 * Declares the read-only contract of the full nutritional facts view model: four labels and two
 * lists of item rows. Each getter's ObjectiveCName annotation sets the method name used in the
 * J2ObjC translation, so the names there omit the "get" prefix.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.List;

public abstract class RecipeNutritionalFactsViewModel implements ViewModel {


    @ObjectiveCName("amountTitle")
    public abstract LabelViewModel getAmountTitle();

    @ObjectiveCName("dailyValueTitle")
    public abstract LabelViewModel getDailyValueTitle();

    @ObjectiveCName("description")
    public abstract LabelViewModel getDescription();

    @ObjectiveCName("calories")
    public abstract LabelViewModel getCalories();

    /**
     * These are ordered row lists. Each item may carry its own nested detail rows.
     */
    @ObjectiveCName("nutrients")
    public abstract List<RecipeNutritionalFactsItemViewModel> getNutrients();

    @ObjectiveCName("vitaminsAndMinerals")
    public abstract List<RecipeNutritionalFactsItemViewModel> getVitaminsAndMinerals();

}
