/*
 * Provides the abstract binding for the item_product_filters_empty_cell layout. It exposes the
 * description text and the search icon image, and holds a ProductFiltersEmptyCellViewModel. Each
 * static factory without a component argument passes DataBindingUtil's default component to its
 * overload, which inflates or binds R.layout.item_product_filters_empty_cell through
 * ViewDataBinding. ItemProductFiltersEmptyCellBindingImpl implements setViewModel and writes the
 * model's message, icon and button into the views.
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
import com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel;

public abstract class ItemProductFiltersEmptyCellBinding extends ViewDataBinding {

  /**
   * ItemProductFiltersEmptyCellBindingImpl fills this from the model's message label.
   */
  @NonNull
  public final TextView description;

  /**
   * ItemProductFiltersEmptyCellBindingImpl fills this from the model's search icon image model.
   */
  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Holds the last model given to setViewModel; getViewModel returns it, and it is null before the
   * first set.
   */
  @Bindable
  protected ProductFiltersEmptyCellViewModel mViewModel;

  protected ItemProductFiltersEmptyCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView ivSearchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.ivSearchIcon = ivSearchIcon;
  }

  public abstract void setViewModel(@Nullable ProductFiltersEmptyCellViewModel viewModel);

  @Nullable
  public ProductFiltersEmptyCellViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemProductFiltersEmptyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductFiltersEmptyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<ItemProductFiltersEmptyCellBinding>inflateInternal(inflater, R.layout.item_product_filters_empty_cell, root,
            attachToRoot, component);
  }

  public static ItemProductFiltersEmptyCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and passes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductFiltersEmptyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached, so it must still be added to a container.
    return ViewDataBinding
        .<ItemProductFiltersEmptyCellBinding>inflateInternal(inflater, R.layout.item_product_filters_empty_cell, null, false,
            component);
  }

  public static ItemProductFiltersEmptyCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductFiltersEmptyCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_product_filters_empty_cell.
    return (ItemProductFiltersEmptyCellBinding)bind(component, view, R.layout.item_product_filters_empty_cell);
  }
}
