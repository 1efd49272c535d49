/*
 * Lists SliderViewModel's property descriptors, three Integer fields for the value and its bounds
 * followed by the inherited enabled and hidden flags, and passes them to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components.control.slider;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of SliderViewModel.
 */
public class SliderViewModelMeta extends SCRATCHBaseModelMeta<SliderViewModel> {
    /**
     * These descriptors carry only names and a type; no range between minimumValue and
     * maximumValue is enforced here.
     */
    public static final PropertyField<Integer> value = new PropertyField<Integer>("value", "getValue", "setValue", Integer.class);
    public static final PropertyField<Integer> minimumValue = new PropertyField<Integer>("minimumValue", "getMinimumValue", "setMinimumValue", Integer.class);
    public static final PropertyField<Integer> maximumValue = new PropertyField<Integer>("maximumValue", "getMaximumValue", "setMaximumValue", Integer.class);
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Five entries in declaration order, wrapped read-only so the shared static list cannot be
     * altered through any meta instance.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            value,
            minimumValue,
            maximumValue,
            isEnabled,
            isHidden
    ));

    public SliderViewModelMeta(SliderViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}
