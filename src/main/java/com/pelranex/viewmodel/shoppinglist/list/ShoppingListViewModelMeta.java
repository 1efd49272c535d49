/*
 * Describes the bindable properties of ShoppingListViewModelBase for the model framework. Each
 * static PropertyField pairs a property name with the getter and setter names and the value type.
 * The list gathers all seven in a fixed order, and the constructor passes it to the base meta
 * class.
 */
package com.pelranex.viewmodel.shoppinglist.list;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShoppingListViewModelMeta extends SCRATCHBaseModelMeta<ShoppingListViewModelBase> {

    public static final PropertyField<GridViewModel> grid = new PropertyField<GridViewModel>("grid", "getGrid", "setGrid", GridViewModel.class);

    public static final PropertyField<DialogViewModel> dialog = new PropertyField<DialogViewModel>("dialog", "getDialog", "setDialog", DialogViewModel.class);

    public static final PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);

    public static final PropertyField<String> subtitle = new PropertyField<String>("subtitle", "getSubtitle", "setSubtitle", String.class);

    /**
     * Boolean properties use the property name itself as the getter name, matching their
     * is-prefixed accessors.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);

    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    public static final PropertyField<Screen> analyticsScreen = new PropertyField<Screen>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * One shared, unmodifiable list serves every meta instance; a new property must be added here
     * as well as declared above.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(grid, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));

    /**
     * isPrimary and isComposite are passed to the base class unchanged along with the fixed
     * property list.
     */
    public ShoppingListViewModelMeta(ShoppingListViewModelBase viewModel, boolean isPrimary, boolean isComposite) {
        super(viewModel, isPrimary, isComposite, propertyFields);
    }
}
