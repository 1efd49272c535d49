/*
 * Summary view model holding a title label and four nutritional-fact rows for calories,
 * carbohydrates, fibers and protein, each getter bridged with an ObjectiveCName. Unlike the item
 * model, no getter here is marked non-null.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

public abstract class RecipeNutritionalFactsSummaryViewModel implements ViewModel {
    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @ObjectiveCName("calories")
    public abstract RecipeNutritionalFactsItemViewModel getCalories();

    @ObjectiveCName("carbohydrates")
    public abstract RecipeNutritionalFactsItemViewModel getCarbohydrates();

    @ObjectiveCName("fibers")
    public abstract RecipeNutritionalFactsItemViewModel getFibers();

    @ObjectiveCName("protein")
    public abstract RecipeNutritionalFactsItemViewModel getProtein();
}
