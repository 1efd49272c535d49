/*
 * Describes one quick-info entry: a quantity label, an icon image and a hidden flag, passed in
 * that order to the base meta with the instance and observer flags.
 * RecipeSummaryViewModelFactory.buildQuickInfo fills exactly these three properties for
 * preparation time, cook time and servings.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of RecipeQuickInfoViewModelBase: name, getter, setter and value type of each.
 */
public class RecipeQuickInfoViewModelMeta extends SCRATCHBaseModelMeta<RecipeQuickInfoViewModelBase> {
    public static final PropertyField<LabelViewModel> quantity = new PropertyField<LabelViewModel>("quantity", "getQuantity", "setQuantity", LabelViewModel.class);
    public static final PropertyField<ImageViewModel> icon = new PropertyField<ImageViewModel>("icon", "getIcon", "setIcon", ImageViewModel.class);
    /**
     * The Boolean flag records "isHidden" as its getter name rather than a get-prefixed one, while
     * its setter stays setIsHidden, as in TextInputViewModelBase.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(quantity, icon, isHidden));

    public RecipeQuickInfoViewModelMeta(RecipeQuickInfoViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
