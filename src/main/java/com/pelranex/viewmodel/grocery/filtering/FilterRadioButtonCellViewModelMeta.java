/*
 * Declares the one typed field key of the radio button cell. It hands the list of keys to the
 * shared meta base, along with a default instance and the secure and observable flags the caller
 * supplies.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// CHECKSTYLE:OFF
public class FilterRadioButtonCellViewModelMeta extends SCRATCHBaseModelMeta<FilterRadioButtonCellViewModelBase> {

    /**
     * Pairs the field name with the getter and setter names and the value class; the view model's
     * getter and setter both use this object.
     */
    public static final PropertyField<RadioButtonViewModel> radioButtonViewModel = new PropertyField<RadioButtonViewModel>("radioButtonViewModel", "getRadioButtonViewModel", "setRadioButtonViewModel", RadioButtonViewModel.class);
    /**
     * Must come after the keys it lists: static fields initialize in order, so listing a key
     * declared further down would put null in the list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(radioButtonViewModel));

    public FilterRadioButtonCellViewModelMeta(FilterRadioButtonCellViewModelBase defaultInstance, boolean secure, boolean observable) {
        super(defaultInstance, secure, observable, propertyFields);
    }
}
// CHECKSTYLE:ON
