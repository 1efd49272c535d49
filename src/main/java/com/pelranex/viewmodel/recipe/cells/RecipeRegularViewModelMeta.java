/*
 * Describes each property of the regular recipe cell view model as a PropertyField carrying its
 * name, getter name, setter name and value class. The ordered list of those descriptors is passed
 * to the SCRATCHBaseModelMeta base together with the model instance and the two observer flags.
 * The descriptors are static, so every meta instance shares them and only the constructor
 * arguments differ.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of RecipeRegularViewModelBase: name, getter, setter and value type of each.
 */
public class RecipeRegularViewModelMeta extends SCRATCHBaseModelMeta<RecipeRegularViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<ImageURIViewModel> image = new PropertyField<ImageURIViewModel>("image", "getImage", "setImage", ImageURIViewModel.class);
    public static final PropertyField<RecipeQuickInfosViewModel> quickInfos = new PropertyField<RecipeQuickInfosViewModel>("quickInfos", "getQuickInfos", "setQuickInfos", RecipeQuickInfosViewModel.class);
    public static final PropertyField<ItemAction> tapAction = new PropertyField<ItemAction>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    /**
     * The value class is Object, so any value can be stored here; RecipeRegularViewModelImpl
     * stores the recipe id after defaultString and compares cells on it in hasEqualContent.
     */
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Only fields listed here reach the base meta, so a new field must be added both as a constant
     * and to this list. The order follows the declarations above, and unmodifiableList keeps
     * callers from changing the shared static list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, image, quickInfos, tapAction, identifier));

    public RecipeRegularViewModelMeta(RecipeRegularViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
