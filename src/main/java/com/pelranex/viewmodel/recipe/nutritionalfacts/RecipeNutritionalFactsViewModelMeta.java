/*
 * Declares one PropertyField per facts field, giving the field name, getter name, setter name and
 * value class. The base view model's getters, setters and TransactionBuilder use these constants
 * as the keys into the delegate. propertyFields gathers all six in declaration order and is
 * handed, together with a bean and two flags, to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeNutritionalFactsViewModelMeta extends SCRATCHBaseModelMeta<RecipeNutritionalFactsViewModelBase> {

    public static final PropertyField<LabelViewModel> amountTitle = new PropertyField<>("amountTitle", "getAmountTitle", "setAmountTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> dailyValueTitle = new PropertyField<>("dailyValueTitle", "getDailyValueTitle", "setDailyValueTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> description = new PropertyField<>("description", "getDescription", "setDescription", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> calories = new PropertyField<>("calories", "getCalories", "setCalories", LabelViewModel.class);
    /**
     * Both list fields declare the raw List.class, so the element type is not recorded in the
     * descriptor.
     */
    public static final PropertyField<List<RecipeNutritionalFactsItemViewModel>> nutrients = new PropertyField<>("nutrients", "getNutrients", "setNutrients", List.class);
    public static final PropertyField<List<RecipeNutritionalFactsItemViewModel>> vitaminsAndMinerals = new PropertyField<>("vitaminsAndMinerals", "getVitaminsAndMinerals", "setVitaminsAndMinerals", List.class);

    /**
     * The list is unmodifiable and ordered, so its order is fixed for every meta instance.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(amountTitle, dailyValueTitle, RecipeNutritionalFactsViewModelMeta.description, calories, nutrients, vitaminsAndMinerals));

    /**
     * Binds the given bean to the shared field list and passes the mutable and modelProxy flags
     * through unchanged.
     */
    @SuppressWarnings("unchecked")
    public RecipeNutritionalFactsViewModelMeta(RecipeNutritionalFactsViewModelBase bean, boolean mutable, boolean modelProxy) {
        super(bean, mutable, modelProxy, propertyFields);
    }
}
