/*
 * Declares the seven properties of the catalog root category view model as PropertyField
 * constants. Each one pairs a property name with its getter name, setter name and value type. The
 * base view model uses these constants as keys for every field read and write. propertyFields
 * lists all seven in declaration order and is handed to SCRATCHBaseModelMeta by the constructor.
 */
package com.pelranex.viewmodel.catalog.root;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CatalogRootCategoryViewModelMeta extends SCRATCHBaseModelMeta<CatalogRootCategoryViewModelBase> {
     public static final PropertyField<GridViewModel> grid = new PropertyField<GridViewModel>("grid", "getGrid", "setGrid", GridViewModel.class);
     public static final PropertyField<DialogViewModel> dialog = new PropertyField<DialogViewModel>("dialog", "getDialog", "setDialog", DialogViewModel.class);
     public static final PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);
     public static final PropertyField<String> subtitle = new PropertyField<String>("subtitle", "getSubtitle", "setSubtitle", String.class);
     /**
      * The two Boolean flags use their property name as the getter name, matching isLoading() and
      * isBlockingLoading() rather than a get prefix.
      */
     public static final PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);
     public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
     public static final PropertyField<Screen> analyticsScreen = new PropertyField<Screen>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

     /**
      * Unmodifiable, so callers cannot change this shared static list; a constant left out of it
      * is not passed to the base meta.
      */
     public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(grid, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));

     public CatalogRootCategoryViewModelMeta(CatalogRootCategoryViewModelBase model, boolean isNative, boolean inheritsFromNative) {
          super(model, isNative, inheritsFromNative, propertyFields);
     }
}
