/*
 * Defines the binding surface for the item_home_no_airmiles layout: a public LinearLayout and
 * Button, plus one bindable AirMilesInputCellViewModel. The model is held in mViewModel, which the
 * abstract setViewModel must fill in a subclass. getViewModel just returns that field, so it is
 * null until a model is set. The inflate and bind overloads without a component use
 * DataBindingUtil's default component. They forward to the overloads that pass
 * R.layout.item_home_no_airmiles to ViewDataBinding.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModel;

public abstract class ItemHomeNoAirmilesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final Button noAirMiles;

  @Bindable
  protected AirMilesInputCellViewModel mViewModel;

  /**
   * The subclass supplies the located views; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemHomeNoAirmilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, Button noAirMiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.noAirMiles = noAirMiles;
  }

  /**
   * Implementations store the model in mViewModel, observe it and schedule a rebind; getViewModel
   * reads what they store.
   */
  public abstract void setViewModel(@Nullable AirMilesInputCellViewModel viewModel);

  @Nullable
  public AirMilesInputCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHomeNoAirmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeNoAirmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned type comes from the type argument, so the layout must map to this binding
    // class.
    return ViewDataBinding.<ItemHomeNoAirmilesBinding>inflateInternal(inflater, R.layout.item_home_no_airmiles, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNoAirmilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeNoAirmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached and without parent layout params.
    return ViewDataBinding.<ItemHomeNoAirmilesBinding>inflateInternal(inflater, R.layout.item_home_no_airmiles, null, false, component);
  }

  public static ItemHomeNoAirmilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHomeNoAirmilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_home_no_airmiles.
    return (ItemHomeNoAirmilesBinding)bind(component, view, R.layout.item_home_no_airmiles);
  }
}
