/*
 * Gives typed access to the item_catalog_root_category_cell layout: its CardView is exposed as
 * content, and a CatalogRootCategoryItemViewModel is held for the subclass to bind. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id.
 * The overloads that take no component pass DataBindingUtil's default component to the one that
 * does. A subclass sets the model through setViewModel, and getViewModel returns the stored field.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryItemViewModel;

public abstract class ItemCatalogRootCategoryCellBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument and annotated non-null, so callers can use it
   * without checking.
   */
  @NonNull
  public final CardView content;

  @Bindable
  protected CatalogRootCategoryItemViewModel mViewModel;

  /**
   * The subclass supplies the observable slot count and the CardView it located in the layout. The
   * count goes straight to ViewDataBinding.
   */
  protected ItemCatalogRootCategoryCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setViewModel(@Nullable CatalogRootCategoryItemViewModel viewModel);

  @Nullable
  public CatalogRootCategoryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCatalogRootCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogRootCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogRootCategoryCellBinding>inflateInternal(inflater, R.layout.item_catalog_root_category_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogRootCategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogRootCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the cell comes back detached for
    // the caller or an adapter to attach.
    return ViewDataBinding.<ItemCatalogRootCategoryCellBinding>inflateInternal(inflater, R.layout.item_catalog_root_category_cell, null, false, component);
  }

  public static ItemCatalogRootCategoryCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogRootCategoryCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an already-inflated view rather than inflating. The layout id
    // chooses the binding class to build.
    return (ItemCatalogRootCategoryCellBinding)bind(component, view, R.layout.item_catalog_root_category_cell);
  }
}
