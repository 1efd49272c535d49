/*
 * Abstract view binding for the footer row of the shopping-list detail list, holding a typed
 * reference to the promo code view in that layout. A caller either inflates the layout through an
 * inflate overload or wraps an already inflated view through bind. Both routes end in
 * ViewDataBinding, which builds the concrete subclass for this layout resource. Overloads without
 * a component pass DataBindingUtil's default component, so they act like the component form called
 * with that value.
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
import com.pelranex.shoppinglist.PromoCodeView;

/**
 * Base for the item_shopping_list_detail_footer layout. It exposes promoCodeView.
 */
public abstract class ItemShoppingListDetailFooterBinding extends ViewDataBinding {
  @NonNull
  public final PromoCodeView promoCodeView;

  /**
   * The subclass resolves the view and passes it in; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemShoppingListDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PromoCodeView promoCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoCodeView = promoCodeView;
  }

  @NonNull
  public static ItemShoppingListDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This follows LayoutInflater rules: with attachToRoot false a non-null root only supplies
    // layout parameters, and with it true the new tree is added to root.
    return ViewDataBinding.<ItemShoppingListDetailFooterBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout parameters
    // until the caller adds it to a container.
    return ViewDataBinding.<ItemShoppingListDetailFooterBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_footer, null, false, component);
  }

  public static ItemShoppingListDetailFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingListDetailFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShoppingListDetailFooterBinding)bind(component, view, R.layout.item_shopping_list_detail_footer);
  }
}
