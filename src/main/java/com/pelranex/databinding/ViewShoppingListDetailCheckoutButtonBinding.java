/*
 * Gives typed access to the thirteen views of the shopping list detail checkout footer: two
 * labels, an image view, a checkout button with its progress bar, two expandable layouts, four
 * linear layouts and two plain views. It declares no bindable variables, so it offers only view
 * references and the usual inflate and bind entry points. The constructor stores whatever the
 * subclass passes in. The w800dp subclass passes null for the nine views its layout variant does
 * not map.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Base for the view_shopping_list_detail_checkout_button layout. It exposes cartAirMilesLabel,
 * estimatedTotal, footerAirMileExpandableLayout, footerExpand, footerExpandableLayout,
 * footerItems, rootView, shoppingListDetailCheckoutButton,
 * shoppingListDetailCheckoutButtonLoading, stickyHeader, stickyItems, topBackground, topShadow.
 */
public abstract class ViewShoppingListDetailCheckoutButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartAirMilesLabel;

  @NonNull
  public final TextView estimatedTotal;

  /**
   * Comes from the net.cachapa expandable layout library, like footerExpandableLayout.
   */
  @NonNull
  public final ExpandableLayout footerAirMileExpandableLayout;

  @NonNull
  public final ImageView footerExpand;

  @NonNull
  public final ExpandableLayout footerExpandableLayout;

  @NonNull
  public final LinearLayout footerItems;

  /**
   * In the default variant this holds the layout's root, the same view getRoot returns. In the
   * w800dp variant it is null.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * footerItems, cartAirMilesLabel, this button and its progress bar are the only fields set in
   * both variants shown.
   */
  @NonNull
  public final Button shoppingListDetailCheckoutButton;

  @NonNull
  public final ProgressBar shoppingListDetailCheckoutButtonLoading;

  @NonNull
  public final LinearLayout stickyHeader;

  @NonNull
  public final LinearLayout stickyItems;

  @NonNull
  public final View topBackground;

  @NonNull
  public final View topShadow;

  /**
   * Stores each argument as given, without checks, so a field is null whenever the subclass passes
   * null.
   */
  protected ViewShoppingListDetailCheckoutButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cartAirMilesLabel,
      TextView estimatedTotal,
      ExpandableLayout footerAirMileExpandableLayout,
      ImageView footerExpand,
      ExpandableLayout footerExpandableLayout,
      LinearLayout footerItems,
      LinearLayout rootView,
      Button shoppingListDetailCheckoutButton,
      ProgressBar shoppingListDetailCheckoutButtonLoading,
      LinearLayout stickyHeader,
      LinearLayout stickyItems,
      View topBackground,
      View topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartAirMilesLabel = cartAirMilesLabel;
    this.estimatedTotal = estimatedTotal;
    this.footerAirMileExpandableLayout = footerAirMileExpandableLayout;
    this.footerExpand = footerExpand;
    this.footerExpandableLayout = footerExpandableLayout;
    this.footerItems = footerItems;
    this.rootView = rootView;
    this.shoppingListDetailCheckoutButton = shoppingListDetailCheckoutButton;
    this.shoppingListDetailCheckoutButtonLoading = shoppingListDetailCheckoutButtonLoading;
    this.stickyHeader = stickyHeader;
    this.stickyItems = stickyItems;
    this.topBackground = topBackground;
    this.topShadow = topShadow;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ViewShoppingListDetailCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-aware overloads end here. inflateInternal loads the layout, and with attachToRoot
   * true the new views are added to root.
   */
  @NonNull
  @Deprecated
  public static ViewShoppingListDetailCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewShoppingListDetailCheckoutButtonBinding>inflateInternal(inflater, R.layout.view_shopping_list_detail_checkout_button, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller adds the root to a hierarchy itself.
   */
  @NonNull
  public static ViewShoppingListDetailCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShoppingListDetailCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewShoppingListDetailCheckoutButtonBinding>inflateInternal(inflater, R.layout.view_shopping_list_detail_checkout_button, null, false, component);
  }

  /**
   * Uses the default component. The cast assumes the view was inflated from
   * view_shopping_list_detail_checkout_button.
   */
  public static ViewShoppingListDetailCheckoutButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShoppingListDetailCheckoutButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewShoppingListDetailCheckoutButtonBinding)bind(component, view, R.layout.view_shopping_list_detail_checkout_button);
  }
}
