/*
 * Abstract binding for the product row variant without a card, exposing only the binding of the
 * included product content layout. The inflate overloads create the tree from this layout resource
 * and bind wraps an existing tree; both go through ViewDataBinding with the caller's component or
 * the default one. Because the constructor registers content as a contained binding, the nested
 * binding reports through this one when it needs a rebind.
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
 * Base for the item_shopping_list_detail_product_cardless layout. It exposes content.
 */
public abstract class ItemShoppingListDetailProductCardlessBinding extends ViewDataBinding {
  @NonNull
  public final ItemShoppingListDetailProductContentBinding content;

  /**
   * Receives the nested binding that was built while the include was being mapped.
   */
  protected ItemShoppingListDetailProductCardlessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemShoppingListDetailProductContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Links the nested binding to this one as its container, so its requests to rebind go through
    // this outer binding.
    setContainedBinding(this.content);
  }

  @NonNull
  public static ItemShoppingListDetailProductCardlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductCardlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the cardless layout resource; root is for layout parameters only unless attachToRoot is
    // true.
    return ViewDataBinding.<ItemShoppingListDetailProductCardlessBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_cardless, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListDetailProductCardlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductCardlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach the returned root.
    return ViewDataBinding.<ItemShoppingListDetailProductCardlessBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_cardless, null, false, component);
  }

  public static ItemShoppingListDetailProductCardlessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingListDetailProductCardlessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from the cardless layout, and the found binding is cast to this
    // type.
    return (ItemShoppingListDetailProductCardlessBinding)bind(component, view, R.layout.item_shopping_list_detail_product_cardless);
  }
}
