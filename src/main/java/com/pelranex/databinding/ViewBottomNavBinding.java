/*
 * Abstract binding for the bottom navigation bar. It holds one cart view, five section icons and a
 * bindable NavigationViewModel that subclasses store and observe. The static helpers inflate
 * R.layout.view_bottom_nav or attach to an existing view of it. getViewModel returns whatever the
 * last setViewModel stored.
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
import com.pelranex.navigation.NavigationCartView;
import com.pelranex.navigation.NavigationIconView;
import com.pelranex.navigation.NavigationViewModel;

/**
 * Base for the view_bottom_nav layout. It exposes navCart, navFlyers, navHome, navMore,
 * navMyOffers, navShoppingLists.
 */
public abstract class ViewBottomNavBinding extends ViewDataBinding {
  /**
   * Typed NavigationCartView, unlike the five section icons, because the Impl hands it a cart
   * status view model.
   */
  @NonNull
  public final NavigationCartView navCart;

  @NonNull
  public final NavigationIconView navFlyers;

  @NonNull
  public final NavigationIconView navHome;

  @NonNull
  public final NavigationIconView navMore;

  @NonNull
  public final NavigationIconView navMyOffers;

  @NonNull
  public final NavigationIconView navShoppingLists;

  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * View arguments come in field-name order, which differs from their slot order in the mapped
   * array.
   */
  protected ViewBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationCartView navCart,
      NavigationIconView navFlyers,
      NavigationIconView navHome,
      NavigationIconView navMore,
      NavigationIconView navMyOffers,
      NavigationIconView navShoppingLists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navCart = navCart;
    this.navFlyers = navFlyers;
    this.navHome = navHome;
    this.navMore = navMore;
    this.navMyOffers = navMyOffers;
    this.navShoppingLists = navShoppingLists;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind. In
   * ViewBottomNavBindingImpl, null removes click listeners, unselects every icon and hides the
   * cart.
   */
  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ViewBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_bottom_nav and returns the binding class generated for it.
    return ViewDataBinding.<ViewBottomNavBinding>inflateInternal(inflater, R.layout.view_bottom_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBottomNavBinding>inflateInternal(inflater, R.layout.view_bottom_nav, null, false, component);
  }

  /**
   * Binds to an existing view_bottom_nav view; the cast in the overload below requires that
   * layout.
   */
  public static ViewBottomNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomNavBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBottomNavBinding)bind(component, view, R.layout.view_bottom_nav);
  }
}
