/*
 * Declares the property descriptors for the catalog subcategory view model: each static
 * PropertyField ties a property name to its getter name, setter name and value type. The
 * constructor passes the fixed propertyFields list and the target view model to
 * SCRATCHBaseModelMeta, which receives every field through that single list.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CatalogSubcategoryViewModelMeta extends SCRATCHBaseModelMeta<CatalogSubcategoryViewModelBase> {
  public static final PropertyField<GridViewModel> grid =
      new PropertyField<>("grid", "getGrid", "setGrid", GridViewModel.class);

  public static final PropertyField<CatalogSubcategoryIconViewModel> header =
      new PropertyField<>("header", "getHeader", "setHeader", CatalogSubcategoryIconViewModel.class);

  /**
   * Java cannot write List<CatalogSubcategoryItemViewModel>.class, so the raw List.class is cast
   * through Class to the generic type; the element type is therefore not carried at runtime.
   */
  public static final PropertyField<List<CatalogSubcategoryItemViewModel>> items =
      new PropertyField<>("items", "getItems", "setItems", (Class<List<CatalogSubcategoryItemViewModel>>) (Class) List.class);

  public static final PropertyField<DialogViewModel> dialog =
      new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);

  public static final PropertyField<String> title =
      new PropertyField<>("title", "getTitle", "setTitle", String.class);

  public static final PropertyField<String> subtitle =
      new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);

  /**
   * The getter name here is "isLoading", not "getIsLoading", so the descriptor must name the
   * accessor exactly as declared.
   */
  public static final PropertyField<Boolean> isLoading =
      new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);

  public static final PropertyField<Boolean> isBlockingLoading =
      new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

  public static final PropertyField<Screen> analyticsScreen =
      new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

  /**
   * Wrapped as unmodifiable so the shared static list cannot be changed by any meta instance; a
   * new PropertyField has to be added here as well or the base meta will never receive it.
   */
  public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(grid, header, items, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));

  /**
   * isFromCache and isRoot are forwarded unchanged to the base meta together with the shared field
   * list.
   */
  public CatalogSubcategoryViewModelMeta(CatalogSubcategoryViewModelBase target, boolean isFromCache, boolean isRoot) {
    super(target, isFromCache, isRoot, propertyFields);
  }
}
