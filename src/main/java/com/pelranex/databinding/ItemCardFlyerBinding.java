/*
 * Gives typed access to the item_card_flyer layout and holds the FlyerCellViewModel shown in it.
 * Each static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * that layout id. The overloads without a component argument pass DataBindingUtil's default
 * component. A subclass supplies setViewModel, which writes mViewModel, and getViewModel returns
 * that field.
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
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel;

public abstract class ItemCardFlyerBinding extends ViewDataBinding {
  @Bindable
  protected FlyerCellViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and it is passed to
   * ViewDataBinding unchanged.
   */
  protected ItemCardFlyerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FlyerCellViewModel viewModel);

  @Nullable
  public FlyerCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCardFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardFlyerBinding>inflateInternal(inflater, R.layout.item_card_flyer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives a detached card and
    // must add it to a container.
    return ViewDataBinding.<ItemCardFlyerBinding>inflateInternal(inflater, R.layout.item_card_flyer, null, false, component);
  }

  public static ItemCardFlyerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardFlyerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating a new one. The layout id decides
    // which binding class is created.
    return (ItemCardFlyerBinding)bind(component, view, R.layout.item_card_flyer);
  }
}
