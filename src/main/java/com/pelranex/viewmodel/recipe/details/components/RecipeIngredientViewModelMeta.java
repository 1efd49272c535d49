/*
 * Describes the two properties of the ingredient view model, a checkbox view model and a keywords
 * string, as PropertyField descriptors with their accessor names and value classes. The
 * constructor hands this list to the SCRATCHBaseModelMeta base together with the instance and the
 * state and object observer flags.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of RecipeIngredientViewModelBase: name, getter, setter and value type of each.
 */
public class RecipeIngredientViewModelMeta extends SCRATCHBaseModelMeta<RecipeIngredientViewModelBase> {
    public static final PropertyField<CheckboxViewModel> checkbox = new PropertyField<CheckboxViewModel>("checkbox", "getCheckbox", "setCheckbox", CheckboxViewModel.class);
    public static final PropertyField<String> keywords = new PropertyField<String>("keywords", "getKeywords", "setKeywords", String.class);

    /**
     * Only fields in this list reach the base meta; it follows declaration order and cannot be
     * modified by callers.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(checkbox, keywords));

    public RecipeIngredientViewModelMeta(RecipeIngredientViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
