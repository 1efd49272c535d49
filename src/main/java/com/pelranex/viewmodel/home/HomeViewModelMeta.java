/*
 * Describes the eight home view model properties as PropertyField constants, each pairing a key
 * with the HomeViewModelBase getter name, setter name and value class, and hands the full list to
 * SCRATCHBaseModelMeta for a given model.
 */
package com.pelranex.viewmodel.home;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HomeViewModelMeta extends SCRATCHBaseModelMeta<HomeViewModelBase> {
    /**
     * Accessor names here must match HomeViewModelBase; Boolean fields such as shouldShowSearch
     * and isLoading use getter names without a get prefix.
     */
    public static final PropertyField<GridViewModel> grid = new PropertyField<GridViewModel>("grid", "getGrid", "setGrid", GridViewModel.class);

    public static final PropertyField<Boolean> shouldShowSearch = new PropertyField<Boolean>("shouldShowSearch", "shouldShowSearch", "setShouldShowSearch", Boolean.class);

    public static final PropertyField<DialogViewModel> dialog = new PropertyField<DialogViewModel>("dialog", "getDialog", "setDialog", DialogViewModel.class);

    public static final PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);

    public static final PropertyField<String> subtitle = new PropertyField<String>("subtitle", "getSubtitle", "setSubtitle", String.class);

    public static final PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);

    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    public static final PropertyField<Screen> analyticsScreen = new PropertyField<Screen>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * Read-only list in declaration order; a new constant is passed to the base meta only if it is
     * listed here too.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(grid, shouldShowSearch, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));

    /**
     * The JSON and sandbox flags are forwarded unchanged to the base meta together with
     * propertyFields.
     */
    public HomeViewModelMeta(HomeViewModelBase model, boolean isJson, boolean isSandboxed) {
        super(model, isJson, isSandboxed, propertyFields);
    }
}
