/*
 * Describes the seven fields of the create-shopping-list view model and hands the full list to
 * SCRATCHBaseModelMeta. Each field is a PropertyField naming the property, its getter, its setter
 * and its value type. CreateShoppingListViewModelBase reads and writes its state through these
 * constants, so the getter and setter strings here match its method names.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CreateShoppingListViewModelMeta extends SCRATCHBaseModelMeta<CreateShoppingListViewModelBase> {
    public static final PropertyField<GridViewModel> grid = new PropertyField<>("grid", "getGrid", "setGrid", GridViewModel.class);
    public static final PropertyField<DialogViewModel> dialog = new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<String> subtitle = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * Boolean getters have no "get" prefix, so the getter string equals the property name, both
     * here and for isBlockingLoading.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public static final PropertyField<Screen> analyticsScreen = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * Unmodifiable list of all seven fields in declaration order, passed unchanged to the
     * superclass constructor.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            grid,
            dialog,
            title,
            subtitle,
            isLoading,
            isBlockingLoading,
            analyticsScreen
    ));

    /**
     * The two flags and propertyFields are passed straight through to the superclass.
     */
    public CreateShoppingListViewModelMeta(CreateShoppingListViewModelBase mirrorableClass, boolean oneWayData, boolean allowDirectMutation) {
        super(mirrorableClass, oneWayData, allowDirectMutation, propertyFields);
    }
}
