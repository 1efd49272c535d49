/*
 * Declares the views and view-model accessor shared by bindings of the subcategory cell layout,
 * plus static factories that inflate that layout or bind an existing view. The four view fields
 * are filled once by the constructor from whatever subclass maps the layout. mViewModel is kept by
 * that subclass's setViewModel, and getViewModel only reads it back.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel;

public abstract class ItemCatalogSubcategoryCellBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final androidx.cardview.widget.CardView root;

  @NonNull
  public final ImageView separator;

  /**
   * Stays null until setViewModel runs; marked bindable so observers of this binding can follow
   * it.
   */
  @Bindable
  protected CatalogSubcategoryItemViewModel mViewModel;

  protected ItemCatalogSubcategoryCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout content,
      TextView productCount, androidx.cardview.widget.CardView root, ImageView separator) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.productCount = productCount;
    this.root = root;
    this.separator = separator;
  }

  public abstract void setViewModel(@Nullable CatalogSubcategoryItemViewModel viewModel);

  @Nullable
  public CatalogSubcategoryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCatalogSubcategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot follows LayoutInflater, adding the view
    // to root only when true, while root still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogSubcategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogSubcategoryCellBinding>inflateInternal(inflater, R.layout.item_catalog_subcategory_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogSubcategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogSubcategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogSubcategoryCellBinding>inflateInternal(inflater, R.layout.item_catalog_subcategory_cell, null, false, component);
  }

  public static ItemCatalogSubcategoryCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogSubcategoryCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the subcategory cell layout and maps it onto the existing view; the
    // cast assumes the view was inflated from that layout.
    return (ItemCatalogSubcategoryCellBinding)bind(component, view, R.layout.item_catalog_subcategory_cell);
  }
}
