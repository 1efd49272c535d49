/*
 * Declares the typed handle for the navigation cart layout. It holds the cart icon, the count
 * switcher and a CartStatusViewModel variable whose setter the implementing class supplies. The
 * static inflate and bind methods all end in ViewDataBinding helpers for
 * R.layout.view_navigation_cart; the overloads without a component first fetch DataBindingUtil's
 * default one.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.cart.CartStatusViewModel;

/**
 * Base for the view_navigation_cart layout. It exposes ivCart, ivCartCount.
 */
public abstract class ViewNavigationCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final TextSwitcher ivCartCount;

  /**
   * Only the implementing setter writes this field. getViewModel returns it as is, which is null
   * before any set.
   */
  @Bindable
  protected CartStatusViewModel mViewModel;

  /**
   * The local field count passed up here sizes the table of observable registrations this binding
   * may hold.
   */
  protected ViewNavigationCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCart,
      TextSwitcher ivCartCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCart = ivCart;
    this.ivCartCount = ivCartCount;
  }

  public abstract void setViewModel(@Nullable CartStatusViewModel viewModel);

  @Nullable
  public CartStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewNavigationCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavigationCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNavigationCartBinding>inflateInternal(inflater, R.layout.view_navigation_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNavigationCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavigationCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ViewNavigationCartBinding>inflateInternal(inflater, R.layout.view_navigation_cart, null, false, component);
  }

  public static ViewNavigationCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNavigationCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNavigationCartBinding)bind(component, view, R.layout.view_navigation_cart);
  }
}
