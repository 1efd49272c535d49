/*
 * Provides the abstract binding for the item_product_filter layout. It holds the layout's
 * filterName text view and the current ProductFilterViewModel, and offers static factories that
 * either inflate the layout or attach to a view that was already inflated. Each factory without a
 * component argument passes DataBindingUtil's default component to its overload, which inflates or
 * binds R.layout.item_product_filter through ViewDataBinding. ItemProductFilterBindingImpl
 * implements setViewModel and moves model data into the views.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.product.search.ProductFilterViewModel;

public abstract class ItemProductFilterBinding extends ViewDataBinding {

  /**
   * Text view that ItemProductFilterBindingImpl fills from the model's title label; it is assigned
   * once in the constructor.
   */
  @NonNull
  public final TextView filterName;

  /**
   * Holds the last model given to setViewModel and is returned by getViewModel, so it is null
   * until a model is set.
   */
  @Bindable
  protected ProductFilterViewModel mViewModel;

  protected ItemProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterName = filterName;
  }

  public abstract void setViewModel(@Nullable ProductFilterViewModel viewModel);

  @Nullable
  public ProductFilterViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, so a caller that gives no component
    // gets that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<ItemProductFilterBinding>inflateInternal(inflater, R.layout.item_product_filter, root,
            attachToRoot, component);
  }

  public static ItemProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding
        .<ItemProductFilterBinding>inflateInternal(inflater, R.layout.item_product_filter, null, false,
            component);
  }

  public static ItemProductFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemProductFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_product_filter.
    return (ItemProductFilterBinding)bind(component, view, R.layout.item_product_filter);
  }
}
