/*
 * Gives typed access to the item_card_empty_flyer layout and holds the EmptyFlyersCellViewModel
 * shown in it. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with that layout id. The overloads without a component argument pass DataBindingUtil's
 * default component to the overload that takes one, so they differ only in which component is
 * used. A subclass supplies setViewModel, which writes mViewModel, and getViewModel reads that
 * field back.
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
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel;

public abstract class ItemCardEmptyFlyerBinding extends ViewDataBinding {
  @Bindable
  protected EmptyFlyersCellViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it is passed to
   * ViewDataBinding unchanged.
   */
  protected ItemCardEmptyFlyerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmptyFlyersCellViewModel viewModel);

  @Nullable
  public EmptyFlyersCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCardEmptyFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardEmptyFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardEmptyFlyerBinding>inflateInternal(inflater, R.layout.item_card_empty_flyer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardEmptyFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardEmptyFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated card is returned detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemCardEmptyFlyerBinding>inflateInternal(inflater, R.layout.item_card_empty_flyer, null, false, component);
  }

  public static ItemCardEmptyFlyerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardEmptyFlyerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view tree that already exists instead of inflating a new one. The
    // layout id selects which binding class is built.
    return (ItemCardEmptyFlyerBinding)bind(component, view, R.layout.item_card_empty_flyer);
  }
}
