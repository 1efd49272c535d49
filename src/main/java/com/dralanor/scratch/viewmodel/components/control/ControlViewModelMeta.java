/*
 * Lists the property descriptors of ControlViewModel, including its inherited isHidden, and passes
 * them with a model and two flags to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components.control;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of ControlViewModel.
 */
public class ControlViewModelMeta extends SCRATCHBaseModelMeta<ControlViewModel> {
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    /**
     * A separate PropertyField instance from ComponentViewModelMeta.isHidden, built with the same
     * strings and type.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Read-only: set and add both throw UnsupportedOperationException.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            isEnabled,
            isHidden
    ));

    public ControlViewModelMeta(ControlViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}
