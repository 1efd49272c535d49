/*
 * Declares the field keys of SortViewModelBase. Each PropertyField pairs a field name with its
 * getter name, setter name and value type, and the base class reads and writes its delegate
 * through these keys. propertyFields lists all eight keys in a fixed order, cannot be modified,
 * and is passed to the base meta constructor for every instance.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.service.analytics.Screen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SortViewModelMeta extends com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta<com.pelranex.viewmodel.grocery.filtering.SortViewModelBase> {

    public static final PropertyField<com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel> applyButton = new PropertyField<>("applyButton", "getApplyButton", "setApplyButton", com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel.class);
    public static final PropertyField<com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel> sortOptions = new PropertyField<>("sortOptions", "getSortOptions", "setSortOptions", com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel.class);
    public static final PropertyField<com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel> dialog = new PropertyField<>("dialog", "getDialog", "setDialog", com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<String> subtitle = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * The getter name is "isLoading" rather than a get-prefixed name, matching the Boolean
     * accessor in SortViewModelBase; isBlockingLoading follows the same pattern.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public static final PropertyField<Screen> analyticsScreen = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * A key declared above but left out of this list is not passed to the base meta.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(applyButton, sortOptions, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));

    public SortViewModelMeta(com.pelranex.viewmodel.grocery.filtering.SortViewModelBase sortviewmodel, boolean isMock, boolean isImportant) {
        super(sortviewmodel, isMock, isImportant, com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.propertyFields);
    }
}
