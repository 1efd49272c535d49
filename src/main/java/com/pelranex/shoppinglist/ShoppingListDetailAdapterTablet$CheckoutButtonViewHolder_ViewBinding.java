/*
 * Binds CheckoutButtonViewHolder's checkout button and its loading spinner by id within the given
 * row view, and releases both references on unbind. Both views are required, so a row layout
 * lacking either id stops the constructor.
 */
package com.pelranex.shoppinglist;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class ShoppingListDetailAdapterTablet$CheckoutButtonViewHolder_ViewBinding implements Unbinder {
  private ShoppingListDetailAdapterTablet.CheckoutButtonViewHolder target;

  @UiThread
  public ShoppingListDetailAdapterTablet$CheckoutButtonViewHolder_ViewBinding(
      ShoppingListDetailAdapterTablet.CheckoutButtonViewHolder target, View source) {
    this.target = target;

    target.checkoutButton = Utils.findRequiredViewAsType(source, R.id.shopping_list_detail_checkout_button, "field 'checkoutButton'", Button.class);
    target.buttonLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.shopping_list_detail_checkout_button_loading, "field 'buttonLoadingIndicator'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingListDetailAdapterTablet.CheckoutButtonViewHolder target = this.target;
    // Throws on a repeat unbind because the first call set target to null before clearing the
    // holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkoutButton = null;
    target.buttonLoadingIndicator = null;
  }
}
