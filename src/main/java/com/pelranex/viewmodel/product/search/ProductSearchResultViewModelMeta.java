/*
 * Describes the product search result view model's nine bindable properties as PropertyField
 * descriptors. Each descriptor pairs a property name with its getter name, its setter name and its
 * value class. The static block builds every descriptor once and gathers all of them into one
 * unmodifiable list. Each instance hands that list to SCRATCHBaseModelMeta along with its model
 * and two flags, so other code can refer to a property through these shared constants instead of
 * by a string.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductSearchResultViewModelMeta extends SCRATCHBaseModelMeta<ProductSearchResultViewModelBase> {
    public static final PropertyField<Screen> analyticsScreen;
    public static final PropertyField<DialogViewModel> dialog;
    public static final PropertyField<ButtonViewModel> filterButton;
    public static final PropertyField<GridViewModel> grid;
    public static final PropertyField<Boolean> isBlockingLoading;
    public static final PropertyField<Boolean> isLoading;
    /**
     * Holds the descriptors in the order the static block builds them: grid, sortButton,
     * filterButton, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen. The
     * field declarations above use a different order.
     */
    public static final List<? extends PropertyField> propertyFields;
    public static final PropertyField<ButtonViewModel> sortButton;
    public static final PropertyField<String> subtitle;
    public static final PropertyField<String> title;

    static {
        PropertyField<GridViewModel> propertyField = new PropertyField<>("grid", "getGrid", "setGrid", GridViewModel.class);
        grid = propertyField;
        PropertyField<ButtonViewModel> propertyField2 = new PropertyField<>("sortButton", "getSortButton", "setSortButton", ButtonViewModel.class);
        sortButton = propertyField2;
        PropertyField<ButtonViewModel> propertyField3 = new PropertyField<>("filterButton", "getFilterButton", "setFilterButton", ButtonViewModel.class);
        filterButton = propertyField3;
        PropertyField<DialogViewModel> propertyField4 = new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);
        dialog = propertyField4;
        PropertyField<String> propertyField5 = new PropertyField<>("title", "getTitle", "setTitle", String.class);
        title = propertyField5;
        PropertyField<String> propertyField6 = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
        subtitle = propertyField6;
        // Boolean properties use the "is" form as their getter name, so the property name and the
        // getter name are both isLoading here.
        PropertyField<Boolean> propertyField7 = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
        isLoading = propertyField7;
        PropertyField<Boolean> propertyField8 = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
        isBlockingLoading = propertyField8;
        PropertyField<Screen> propertyField9 = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);
        analyticsScreen = propertyField9;
        // Wrapped as unmodifiable because every instance shares this one list through the
        // constructor; a bare Arrays.asList would still accept set calls.
        propertyFields = Collections.unmodifiableList(Arrays.asList(propertyField, propertyField2, propertyField3, propertyField4, propertyField5, propertyField6, propertyField7, propertyField8, propertyField9));
    }

    /**
     * immutable and validateAllFieldsSet go straight to the base class together with the shared
     * descriptor list; what they do is decided there.
     */
    public ProductSearchResultViewModelMeta(ProductSearchResultViewModelBase model, boolean immutable, boolean validateAllFieldsSet) {
        super(model, immutable, validateAllFieldsSet, propertyFields);
    }
}
