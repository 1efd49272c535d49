/*
 * Declares the field keys for MoreViewModelBase. Each PropertyField pairs a field name with getter
 * and setter method names and a value type, and the base class's getters, setters and transaction
 * builder read and write values through these keys. propertyFields gathers all seven into a fixed
 * read-only list, which the constructor hands to SCRATCHBaseModelMeta together with the change
 * propagation and validation options.
 */
package com.pelranex.viewmodel.more;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MoreViewModelMeta extends SCRATCHBaseModelMeta<MoreViewModelBase> {

    public static final PropertyField<GridViewModel> grid = new PropertyField<>("grid", "getGrid", "setGrid", GridViewModel.class);
    public static final PropertyField<DialogViewModel> dialog = new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<String> subtitle = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * The getter name is "isLoading", matching the base class's Boolean getter, unlike the
     * get-prefixed names of the other fields.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public static final PropertyField<Screen> analyticsScreen = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);
    /**
     * A PropertyField left out of this list is not part of what the constructor passes to the base
     * meta.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(grid, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));

    public MoreViewModelMeta(MoreViewModelBase baseObject, boolean propagateChanges, boolean validateFields) {
        super(baseObject, propagateChanges, validateFields, propertyFields);
    }
}
