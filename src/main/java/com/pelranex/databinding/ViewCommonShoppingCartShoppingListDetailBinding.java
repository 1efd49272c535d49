/*
 * Gives typed inflate and bind entry points for
 * R.layout.view_common_shopping_cart_shopping_list_detail. It exposes no view fields or variables,
 * so a caller uses it for its root view and binding lifecycle.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the view_common_shopping_cart_shopping_list_detail layout. The layout has no views
 * with ids.
 */
public abstract class ViewCommonShoppingCartShoppingListDetailBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the concrete subclass passes 0 local fields.
   */
  protected ViewCommonShoppingCartShoppingListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static ViewCommonShoppingCartShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonShoppingCartShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding class generated for it.
    return ViewDataBinding.<ViewCommonShoppingCartShoppingListDetailBinding>inflateInternal(inflater, R.layout.view_common_shopping_cart_shopping_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCommonShoppingCartShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonShoppingCartShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCommonShoppingCartShoppingListDetailBinding>inflateInternal(inflater, R.layout.view_common_shopping_cart_shopping_list_detail, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout.
   */
  public static ViewCommonShoppingCartShoppingListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommonShoppingCartShoppingListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from this exact layout.
    return (ViewCommonShoppingCartShoppingListDetailBinding)bind(component, view, R.layout.view_common_shopping_cart_shopping_list_detail);
  }
}
