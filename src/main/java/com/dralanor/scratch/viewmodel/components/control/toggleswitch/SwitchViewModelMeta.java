/*
 * Lists SwitchViewModel's property descriptors, its on state plus the inherited enabled and hidden
 * flags, and passes them to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components.control.toggleswitch;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of SwitchViewModel.
 */
public class SwitchViewModelMeta extends SCRATCHBaseModelMeta<SwitchViewModel> {
    /**
     * The getter string is isOn, not getIsOn, following the naming used for every Boolean
     * descriptor in these meta classes.
     */
    public static final PropertyField<Boolean> isOn = new PropertyField<Boolean>("isOn", "isOn", "setIsOn", Boolean.class);
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Three entries, isOn first, held read-only and shared by every instance.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            isOn,
            isEnabled,
            isHidden
    ));

    public SwitchViewModelMeta(SwitchViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}
