/*
 * Declares the single property descriptor of SortOptionViewModelBase and hands it to
 * SCRATCHBaseModelMeta in a one-element list.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SortOptionViewModelMeta extends SCRATCHBaseModelMeta<SortOptionViewModelBase> {
    /**
     * Pairs the field name with getter getRadioButtonViewModel and setter setRadioButtonViewModel;
     * these match the accessors declared on SortOptionViewModelBase.
     */
    public static final PropertyField<RadioButtonViewModel> radioButtonViewModel = new PropertyField<>("radioButtonViewModel", "getRadioButtonViewModel", "setRadioButtonViewModel", RadioButtonViewModel.class);
    /**
     * This unmodifiable list is what the base constructor receives, so a new field needs an entry
     * here as well as a static descriptor.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(radioButtonViewModel));

    /**
     * The flags and propertyFields are passed to the base class unchanged.
     */
    public SortOptionViewModelMeta(SortOptionViewModelBase model, boolean emptyModelOnly, boolean filterUnsetFieldOnEqual) {
        super(model, emptyModelOnly, filterUnsetFieldOnEqual, propertyFields);
    }
}
