/*
 * Declares the two property fields of the filter checkbox cell and passes them to
 * SCRATCHBaseModelMeta. Both the view model's getters and setters and its builders use these
 * constants as field keys.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FilterCheckboxCellViewModelMeta extends SCRATCHBaseModelMeta<FilterCheckboxCellViewModelBase> {

    public static final PropertyField<CheckboxViewModel> checkboxViewModel = new PropertyField<>("checkboxViewModel", "getCheckboxViewModel", "setCheckboxViewModel", CheckboxViewModel.class);
    public static final PropertyField<String> routeParamName = new PropertyField<>("routeParamName", "getRouteParamName", "setRouteParamName", String.class);
    /**
     * Read-only list of both fields, in declaration order, given to the base meta class.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(checkboxViewModel, routeParamName));

    /**
     * Flags for modification tracking and validation are forwarded unchanged to the base class.
     */
    public FilterCheckboxCellViewModelMeta(final FilterCheckboxCellViewModelBase source, final boolean trackModifications, final boolean disableValidation) {
        super(source, trackModifications, disableValidation, propertyFields);
    }
}
