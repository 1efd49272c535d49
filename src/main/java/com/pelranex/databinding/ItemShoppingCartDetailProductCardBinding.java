/*
 * Abstract binding for the cart product card layout, whose only exposed member is the binding of
 * the included product content layout. The static inflate and bind methods create it from
 * R.layout.item_shopping_cart_detail_product_card; the card declares no variables, so all data
 * goes through content.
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
 * Base for the item_shopping_cart_detail_product_card layout. It exposes content.
 */
public abstract class ItemShoppingCartDetailProductCardBinding extends ViewDataBinding {
  /**
   * Binding of the included content layout; its views are reached through this field.
   */
  @NonNull
  public final ItemShoppingCartDetailProductContentBinding content;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the included binding
   * is passed in already created.
   */
  protected ItemShoppingCartDetailProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemShoppingCartDetailProductContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Makes the content binding part of this binding's pass, so it is rebound when this binding
    // executes rather than separately.
    setContainedBinding(this.content);
  }

  @NonNull
  public static ItemShoppingCartDetailProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartDetailProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_shopping_cart_detail_product_card under root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemShoppingCartDetailProductCardBinding>inflateInternal(inflater, R.layout.item_shopping_cart_detail_product_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingCartDetailProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartDetailProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so layout params from a parent are not applied.
    return ViewDataBinding.<ItemShoppingCartDetailProductCardBinding>inflateInternal(inflater, R.layout.item_shopping_cart_detail_product_card, null, false, component);
  }

  public static ItemShoppingCartDetailProductCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingCartDetailProductCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the card layout.
    return (ItemShoppingCartDetailProductCardBinding)bind(component, view, R.layout.item_shopping_cart_detail_product_card);
  }
}
