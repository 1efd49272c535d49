/*
 * Provides the abstract binding for the item_product_filters_cell layout. It exposes the
 * rvFilterItems recycler view and stores a ProductFiltersViewModel. Each static factory without a
 * component argument forwards DataBindingUtil's default component to its overload, which inflates
 * or binds R.layout.item_product_filters_cell through ViewDataBinding.
 * ItemProductFiltersCellBindingImpl supplies setViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.viewmodel.product.search.ProductFiltersViewModel;

public abstract class ItemProductFiltersCellBinding extends ViewDataBinding {

  /**
   * The binding writes nothing into this recycler view, so whatever code uses the binding must set
   * up the list contents.
   */
  @NonNull
  public final RecyclerView rvFilterItems;

  /**
   * Holds the model last passed to setViewModel, as returned by getViewModel; it is null until one
   * is set.
   */
  @Bindable
  protected ProductFiltersViewModel mViewModel;

  protected ItemProductFiltersCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFilterItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilterItems = rvFilterItems;
  }

  public abstract void setViewModel(@Nullable ProductFiltersViewModel viewModel);

  @Nullable
  public ProductFiltersViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemProductFiltersCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for callers that give none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductFiltersCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<ItemProductFiltersCellBinding>inflateInternal(inflater, R.layout.item_product_filters_cell, root,
            attachToRoot, component);
  }

  public static ItemProductFiltersCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as the three-argument inflate, but with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductFiltersCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add it to a container.
    return ViewDataBinding
        .<ItemProductFiltersCellBinding>inflateInternal(inflater, R.layout.item_product_filters_cell, null, false,
            component);
  }

  public static ItemProductFiltersCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductFiltersCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_product_filters_cell.
    return (ItemProductFiltersCellBinding)bind(component, view, R.layout.item_product_filters_cell);
  }
}
