/*
 * Metadata for the ingredient group view model: the title and ingredients PropertyField constants
 * that RecipeIngredientGroupViewModelBase uses for getField, updateField and transaction puts,
 * plus the list of both handed to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeIngredientGroupViewModelMeta extends SCRATCHBaseModelMeta<RecipeIngredientGroupViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<List<RecipeIngredientViewModel>> ingredients = new PropertyField<>("ingredients", "getIngredients", "setIngredients", List.class);

    public RecipeIngredientGroupViewModelMeta(RecipeIngredientGroupViewModelBase model, boolean strict, boolean validateNonnull) {
        super(model, strict, validateNonnull, propertyFields);
    }

    /**
     * Must stay after both constants, since static initializers run in textual order.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{title, ingredients}));
}
