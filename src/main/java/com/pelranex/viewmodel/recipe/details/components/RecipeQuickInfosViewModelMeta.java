/*
 * Describes the quick-infos group: three entries of the same RecipeQuickInfoViewModel type, the
 * two separators between them and the group's own hidden flag. The six descriptors go to the base
 * meta together with the instance and the observer flags.
 * RecipeSummaryViewModelFactory.buildQuickInfos sets all six from which of the three values are
 * non-blank.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of RecipeQuickInfosViewModelBase: name, getter, setter and value type of each.
 */
public class RecipeQuickInfosViewModelMeta extends SCRATCHBaseModelMeta<RecipeQuickInfosViewModelBase> {
    public static final PropertyField<RecipeQuickInfoViewModel> preparationTime = new PropertyField<RecipeQuickInfoViewModel>("preparationTime", "getPreparationTime", "setPreparationTime", RecipeQuickInfoViewModel.class);
    public static final PropertyField<RecipeQuickInfoViewModel> cookTime = new PropertyField<RecipeQuickInfoViewModel>("cookTime", "getCookTime", "setCookTime", RecipeQuickInfoViewModel.class);
    public static final PropertyField<RecipeQuickInfoViewModel> servings = new PropertyField<RecipeQuickInfoViewModel>("servings", "getServings", "setServings", RecipeQuickInfoViewModel.class);
    /**
     * Separators are plain ComponentViewModels; the factory sets only their isHidden flag, derived
     * from the three entries' non-blank checks.
     */
    public static final PropertyField<ComponentViewModel> firstSeparator = new PropertyField<ComponentViewModel>("firstSeparator", "getFirstSeparator", "setFirstSeparator", ComponentViewModel.class);
    public static final PropertyField<ComponentViewModel> secondSeparator = new PropertyField<ComponentViewModel>("secondSeparator", "getSecondSeparator", "setSecondSeparator", ComponentViewModel.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * This list follows declaration order, entries then separators then the hidden flag; only
     * fields listed here reach the base meta.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(preparationTime, cookTime, servings, firstSeparator, secondSeparator, isHidden));

    public RecipeQuickInfosViewModelMeta(RecipeQuickInfosViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
