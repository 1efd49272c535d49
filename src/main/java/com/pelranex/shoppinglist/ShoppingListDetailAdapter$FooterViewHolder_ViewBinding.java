/*
 * Finds the promo code view by id in the cart footer row and stores it in the holder; unbind drops
 * the holder reference and nulls that field.
 */
package com.pelranex.shoppinglist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public final class ShoppingListDetailAdapter$FooterViewHolder_ViewBinding implements Unbinder {
	private ShoppingListDetailAdapter.FooterViewHolder target;

	public ShoppingListDetailAdapter$FooterViewHolder_ViewBinding(ShoppingListDetailAdapter.FooterViewHolder target, View source) {
		this.target = target;
		// Throws if the row lacks this id or the view found is not a PromoCodeView.
		target.promoCodeView = Utils.findRequiredViewAsType(source, R.id.promo_code_view, "field 'promoCodeView'", PromoCodeView.class);
	}

	@Override
	public void unbind() {
		ShoppingListDetailAdapter.FooterViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.promoCodeView = null;
	}
}
