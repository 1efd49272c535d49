/*
 * Describes a radio group's two fields, its buttons and a selected index, as PropertyField
 * constants collected in an unmodifiable list for the superclass.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of RadioButtonGroupViewModelBase: name, getter, setter and value type of each.
 */
public class RadioButtonGroupViewModelMeta extends SCRATCHBaseModelMeta<RadioButtonGroupViewModelBase> {
    /**
     * The class token is raw List, so the RadioButtonViewModel element type is not checked through
     * it.
     */
    public static final PropertyField<List<RadioButtonViewModel>> radioButtons = new PropertyField<List<RadioButtonViewModel>>("radioButtons", "getRadioButtons", "setRadioButtons", List.class);
    /**
     * Held as a boxed Integer, the same type its class token names.
     */
    public static final PropertyField<Integer> selectedIndex = new PropertyField<Integer>("selectedIndex", "getSelectedIndex", "setSelectedIndex", Integer.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(radioButtons, selectedIndex));

    /**
     * The observer flags pass through unchanged.
     */
    public RadioButtonGroupViewModelMeta(RadioButtonGroupViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
