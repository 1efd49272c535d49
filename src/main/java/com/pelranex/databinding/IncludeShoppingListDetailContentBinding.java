/*
 * Typed handle to the include_shopping_list_detail_content layout, holding a
 * ShoppingListDetailContentView field and a ShoppingListDetailContentViewTablet field. The Impl
 * and W700dpImpl subclasses each fill one field and pass null for the other, depending on which
 * view their layout variant maps. The static factories inflate the layout or wrap an existing root
 * through ViewDataBinding with R.layout.include_shopping_list_detail_content and cast the result.
 * Overloads without a component use DataBindingUtil's default.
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
import com.pelranex.shoppinglist.ShoppingListDetailContentView;
import com.pelranex.shoppinglist.ShoppingListDetailContentViewTablet;

/**
 * Base for the include_shopping_list_detail_content layout. It exposes
 * shoppingListDetailContent, shoppingListDetailContentTablet.
 */
public abstract class IncludeShoppingListDetailContentBinding extends ViewDataBinding {
  /**
   * Null when the binding is a W700dpImpl, which maps only the tablet view.
   */
  @NonNull
  public final ShoppingListDetailContentView shoppingListDetailContent;

  /**
   * Null when the binding is the default Impl, which maps only shoppingListDetailContent, so check
   * which field is set before use.
   */
  @NonNull
  public final ShoppingListDetailContentViewTablet shoppingListDetailContentTablet;

  /**
   * Stores whichever views the subclass mapped, and either view argument may be null.
   */
  protected IncludeShoppingListDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShoppingListDetailContentView shoppingListDetailContent,
      ShoppingListDetailContentViewTablet shoppingListDetailContentTablet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shoppingListDetailContent = shoppingListDetailContent;
    this.shoppingListDetailContentTablet = shoppingListDetailContentTablet;
  }

  @NonNull
  public static IncludeShoppingListDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeShoppingListDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeShoppingListDetailContentBinding>inflateInternal(inflater, R.layout.include_shopping_list_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeShoppingListDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeShoppingListDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<IncludeShoppingListDetailContentBinding>inflateInternal(inflater, R.layout.include_shopping_list_detail_content, null, false, component);
  }

  public static IncludeShoppingListDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeShoppingListDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an include_shopping_list_detail_content layout, and the result is
    // cast to this type.
    return (IncludeShoppingListDetailContentBinding)bind(component, view, R.layout.include_shopping_list_detail_content);
  }
}
