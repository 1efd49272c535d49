/*
 * Describes the eleven observable properties of FilterViewModelBase for the SCRATCHBaseModelMeta
 * base class. Each PropertyField pairs a field name with its getter name, its setter name and its
 * value class. The propertyFields list gathers all eleven and is handed to the base constructor
 * together with the two flags.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FilterViewModelMeta extends SCRATCHBaseModelMeta<FilterViewModelBase> {
    public static final PropertyField<ButtonViewModel> applyButton = new PropertyField<ButtonViewModel>("applyButton", "getApplyButton", "setApplyButton", ButtonViewModel.class);
    public static final PropertyField<ButtonViewModel> resetButton = new PropertyField<ButtonViewModel>("resetButton", "getResetButton", "setResetButton", ButtonViewModel.class);
    public static final PropertyField<FiltersViewModel> filtersViewModel = new PropertyField<FiltersViewModel>("filtersViewModel", "getFiltersViewModel", "setFiltersViewModel", FiltersViewModel.class);
    public static final PropertyField<FiltersViewModel> onlyFiltersViewModel = new PropertyField<FiltersViewModel>("onlyFiltersViewModel", "getOnlyFiltersViewModel", "setOnlyFiltersViewModel", FiltersViewModel.class);
    public static final PropertyField<FiltersViewModel> onlyBrandsViewModel = new PropertyField<FiltersViewModel>("onlyBrandsViewModel", "getOnlyBrandsViewModel", "setOnlyBrandsViewModel", FiltersViewModel.class);
    public static final PropertyField<DialogViewModel> dialog = new PropertyField<DialogViewModel>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    public static final PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<String> subtitle = new PropertyField<String>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * Boolean properties use the bare is-prefixed name as their getter, so isLoading and
     * isBlockingLoading name both the field and the getter. The setters keep the setIs prefix.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public static final PropertyField<Screen> analyticsScreen = new PropertyField<Screen>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);
    /**
     * The constructor hands this list, not the static fields themselves, to the base class, so a
     * new descriptor above also needs an entry here. The list is unmodifiable, so callers cannot
     * add or remove entries at run time.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(applyButton, resetButton, filtersViewModel, onlyFiltersViewModel, onlyBrandsViewModel, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));
    /**
     * Both flags and propertyFields go to SCRATCHBaseModelMeta unchanged; this class adds no logic
     * of its own.
     */
    public FilterViewModelMeta(final FilterViewModelBase model, boolean emptyModelOnly, boolean filterUnsetFieldOnEqual) {
        super(model, emptyModelOnly, filterUnsetFieldOnEqual, propertyFields);
    }
}
