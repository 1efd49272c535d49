/*
 * Describes the six fields of a radio button with the same names, accessors and order as the
 * checkbox fields, since RadioButtonViewModel extends CheckboxViewModel. All six are gathered in
 * one unmodifiable list handed to the superclass.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of RadioButtonViewModelBase: name, getter, setter and value type of each.
 */
public class RadioButtonViewModelMeta extends SCRATCHBaseModelMeta<RadioButtonViewModelBase> {
    public static final PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);
    /**
     * The getter is isChecked, matching the accessor RadioButtonViewModel declares, and the setter
     * is setIsChecked.
     */
    public static final PropertyField<Boolean> isChecked = new PropertyField<Boolean>("isChecked", "isChecked", "setIsChecked", Boolean.class);
    /**
     * Typed Action, the same type RadioButtonViewModel.getTap() returns.
     */
    public static final PropertyField<Action> tap = new PropertyField<Action>("tap", "getTap", "setTap", Action.class);
    public static final PropertyField<Boolean> containsHtml = new PropertyField<Boolean>("containsHtml", "containsHtml", "setContainsHtml", Boolean.class);
    /**
     * RadioButtonViewModel does not redeclare isEnabled or isHidden, though both are listed here.
     */
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, isChecked, tap, containsHtml, isEnabled, isHidden));

    /**
     * The flags pass through unchanged.
     */
    public RadioButtonViewModelMeta(RadioButtonViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
