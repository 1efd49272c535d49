/*
 * Fills the header holder's four fields from the inflated header row: the title and value text
 * views, the message text view and the section that wraps it. Unbind nulls all four and drops the
 * holder, and calling it twice throws.
 */
package com.pelranex.shoppinglist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public final class ShoppingListDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
	private ShoppingListDetailAdapter.HeaderViewHolder target;

	public ShoppingListDetailAdapter$HeaderViewHolder_ViewBinding(ShoppingListDetailAdapter.HeaderViewHolder target, View source) {
		this.target = target;
		target.headerTitle = Utils.findRequiredViewAsType(source, R.id.shopping_list_detail_header_title, "field 'headerTitle'", TextView.class);
		target.headerValue = Utils.findRequiredViewAsType(source, R.id.shopping_list_detail_header_value, "field 'headerValue'", TextView.class);
		// Only a plain View is needed here because the adapter changes nothing but this section's
		// visibility.
		target.messageSection = Utils.findRequiredView(source, R.id.shopping_list_detail_header_message_section, "field 'messageSection'");
		target.message = Utils.findRequiredViewAsType(source, R.id.shopping_list_detail_header_message, "field 'message'", TextView.class);
	}

	@Override
	public void unbind() {
		ShoppingListDetailAdapter.HeaderViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.headerTitle = null;
		target.headerValue = null;
		target.messageSection = null;
		target.message = null;
	}
}
