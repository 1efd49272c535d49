/*
 * Describes an error cell's title, message and identifier as PropertyField constants in one
 * unmodifiable list, which is given with the observer flags to the superclass.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of ErrorCellViewModelBase: name, getter, setter and value type of each.
 */
public class ErrorCellViewModelMeta extends SCRATCHBaseModelMeta<ErrorCellViewModelBase> {
    /**
     * ErrorCellViewModelImpl hides either label when its text is blank.
     */
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> message = new PropertyField<LabelViewModel>("message", "getMessage", "setMessage", LabelViewModel.class);
    /**
     * Typed Object, yet ErrorCellViewModelImpl always stores the same String constant, so every
     * error cell carries one identifier.
     */
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, message, identifier));

    public ErrorCellViewModelMeta(ErrorCellViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
