/*
 * Declares the two typed field keys of the section cell and passes their list to the shared meta
 * base, together with a default instance and the secure and observable flags from the caller.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// CHECKSTYLE:OFF
public class FilterSectionCellViewModelMeta extends SCRATCHBaseModelMeta<FilterSectionCellViewModelBase> {

    /**
     * Each key holds the field name, the getter and setter names, and the value class; the view
     * model reads and writes through these same objects.
     */
    public static final PropertyField<LabelViewModel> sectionName = new PropertyField<LabelViewModel>("sectionName", "getSectionName", "setSectionName", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> resetButton = new PropertyField<ButtonViewModel>("resetButton", "getResetButton", "setResetButton", ButtonViewModel.class);
    /**
     * Lists the keys in declaration order. It has to follow them, because static initializers run
     * top to bottom and an earlier position would capture nulls.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(sectionName, resetButton));

    public FilterSectionCellViewModelMeta(FilterSectionCellViewModelBase defaultInstance, boolean secure, boolean observable) {
        super(defaultInstance, secure, observable, propertyFields);
    }
}
// CHECKSTYLE:ON
