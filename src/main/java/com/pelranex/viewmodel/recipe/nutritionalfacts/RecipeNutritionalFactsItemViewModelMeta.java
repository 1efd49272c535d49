/*
 * Describes a nutritional facts item: title, value and percentage labels, a percentage label for
 * its details, a nested list of further items and a grouped flag. The six descriptors are handed
 * to the base meta with the instance and observer flags. Because details holds the same item type,
 * items can nest to any depth.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of RecipeNutritionalFactsItemViewModelBase: name, getter, setter and value type of each.
 */
public class RecipeNutritionalFactsItemViewModelMeta extends SCRATCHBaseModelMeta<RecipeNutritionalFactsItemViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> value = new PropertyField<LabelViewModel>("value", "getValue", "setValue", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> percentage = new PropertyField<LabelViewModel>("percentage", "getPercentage", "setPercentage", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> detailsPercentage = new PropertyField<LabelViewModel>("detailsPercentage", "getDetailsPercentage", "setDetailsPercentage", LabelViewModel.class);
    /**
     * The value class is the raw List, because a class literal cannot carry the generic element
     * type, so the element type is not recorded in this descriptor.
     */
    public static final PropertyField<List<RecipeNutritionalFactsItemViewModel>> details = new PropertyField<List<RecipeNutritionalFactsItemViewModel>>("details", "getDetails", "setDetails", List.class);
    /**
     * Like the other Boolean flags, the getter name recorded is "isGrouped" with no get prefix.
     */
    public static final PropertyField<Boolean> isGrouped = new PropertyField<Boolean>("isGrouped", "isGrouped", "setIsGrouped", Boolean.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, value, percentage, detailsPercentage, details, isGrouped));

    public RecipeNutritionalFactsItemViewModelMeta(RecipeNutritionalFactsItemViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
