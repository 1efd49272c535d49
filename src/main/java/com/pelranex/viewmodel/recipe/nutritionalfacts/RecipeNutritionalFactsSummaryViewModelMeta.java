/*
 * Describes the nutritional facts summary: a title label and four nutrient slots for calories,
 * carbohydrates, fibers and protein. Each slot holds one RecipeNutritionalFactsItemViewModel, so a
 * nutrient's breakdown is carried through that item's own details list rather than here. The five
 * descriptors go to the base meta with the instance and observer flags.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of RecipeNutritionalFactsSummaryViewModelBase: name, getter, setter and value type of each.
 */
public class RecipeNutritionalFactsSummaryViewModelMeta extends SCRATCHBaseModelMeta<RecipeNutritionalFactsSummaryViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsItemViewModel> calories = new PropertyField<RecipeNutritionalFactsItemViewModel>("calories", "getCalories", "setCalories", RecipeNutritionalFactsItemViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsItemViewModel> carbohydrates = new PropertyField<RecipeNutritionalFactsItemViewModel>("carbohydrates", "getCarbohydrates", "setCarbohydrates", RecipeNutritionalFactsItemViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsItemViewModel> fibers = new PropertyField<RecipeNutritionalFactsItemViewModel>("fibers", "getFibers", "setFibers", RecipeNutritionalFactsItemViewModel.class);
    public static final PropertyField<RecipeNutritionalFactsItemViewModel> protein = new PropertyField<RecipeNutritionalFactsItemViewModel>("protein", "getProtein", "setProtein", RecipeNutritionalFactsItemViewModel.class);

    /**
     * Only fields listed here reach the base meta; the order matches the declarations above and
     * the list cannot be changed by callers.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, calories, carbohydrates, fibers, protein));

    public RecipeNutritionalFactsSummaryViewModelMeta(RecipeNutritionalFactsSummaryViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
