/*
 * Describes the four fields of a product filter chip as static PropertyField keys, each pairing a
 * field name with its getter name, setter name and value class, and gathers them in one fixed list
 * that each meta instance passes to its base class. Because the keys are static, one key object
 * names a field wherever it is used.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of ProductFilterViewModelBase: name, getter, setter and value type of each.
 */
public class ProductFilterViewModelMeta extends SCRATCHBaseModelMeta<ProductFilterViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> deleteButton = new PropertyField<ButtonViewModel>("deleteButton", "getDeleteButton", "setDeleteButton", ButtonViewModel.class);
    /**
     * Typed with Action, the same type the chip's setTapAction takes.
     */
    public static final PropertyField<Action> tapAction = new PropertyField<Action>("tapAction", "getTapAction", "setTapAction", Action.class);
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * The Arrays.asList view is fixed-size, and the unmodifiable wrapper also blocks set, so the
     * key list cannot change after class load.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, deleteButton, tapAction, identifier));

    public ProductFilterViewModelMeta(ProductFilterViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
