/*
 * Connects the shopping-list footer holder to its transfer-to-cart button: the constructor finds
 * the view by id in the inflated row and stores it in the holder, and unbind clears it again.
 */
package com.pelranex.shoppinglist;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public final class ShoppingListDetailAdapter$FooterViewHolderShoppingList_ViewBinding implements Unbinder {
	private ShoppingListDetailAdapter.FooterViewHolderShoppingList target;

	public ShoppingListDetailAdapter$FooterViewHolderShoppingList_ViewBinding(ShoppingListDetailAdapter.FooterViewHolderShoppingList target, View source) {
		this.target = target;
		target.transferToCartButton = Utils.findRequiredViewAsType(source, R.id.transferToCartButton, "field 'transferToCartButton'", Button.class);
	}

	@Override
	public void unbind() {
		ShoppingListDetailAdapter.FooterViewHolderShoppingList target = this.target;
		// A second unbind throws, because the first one already dropped the stored holder.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.transferToCartButton = null;
	}
}
