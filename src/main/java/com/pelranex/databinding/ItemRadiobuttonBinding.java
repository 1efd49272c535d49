/*
 * Provides the abstract binding for the item_radiobutton layout. The layout exposes no named
 * views, so the binding only holds a FilterRadioButtonCellViewModel and offers static factories.
 * Each factory without a component argument forwards DataBindingUtil's default component to its
 * overload, which inflates or binds R.layout.item_radiobutton through ViewDataBinding.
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

import com.pelranex.R;
import com.pelranex.viewmodel.grocery.filtering.FilterRadioButtonCellViewModel;

public abstract class ItemRadiobuttonBinding extends ViewDataBinding {

  /**
   * Holds the model last passed to setViewModel, as returned by getViewModel; it is null until one
   * is set.
   */
  @Bindable
  protected FilterRadioButtonCellViewModel mViewModel;

  /**
   * Only the root and the observed-slot count reach the superclass, since there are no view fields
   * to assign.
   */
  protected ItemRadiobuttonBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FilterRadioButtonCellViewModel viewModel);

  @Nullable
  public FilterRadioButtonCellViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_radiobutton into the given parent, which is attached only when attachToRoot is
    // true.
    return ViewDataBinding
        .<ItemRadiobuttonBinding>inflateInternal(inflater, R.layout.item_radiobutton, root,
            attachToRoot, component);
  }

  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached to any container.
    return ViewDataBinding
        .<ItemRadiobuttonBinding>inflateInternal(inflater, R.layout.item_radiobutton, null, false,
            component);
  }

  public static ItemRadiobuttonBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemRadiobuttonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_radiobutton.
    return (ItemRadiobuttonBinding)bind(component, view, R.layout.item_radiobutton);
  }
}
