/*
 * Connects a product row holder to its layout. The constructor looks up each view by id and writes
 * it to the matching holder field, and unbind nulls every field so the holder no longer references
 * the views. Views looked up as required make binding fail with an error naming the field when
 * they are absent or of the wrong type. Optional ones stay null, which is why the adapter checks
 * price and subtotal before using them.
 */
package com.pelranex.shared.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;
import com.pelranex.checkout.CommentEditText;
import com.pelranex.shared.views.StrikedTextView;

public class AbstractShoppingListItemAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private AbstractShoppingListItemAdapter.ProductViewHolder target;

  public AbstractShoppingListItemAdapter$ProductViewHolder_ViewBinding(
      AbstractShoppingListItemAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Each description string only appears in the error raised when a lookup fails.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.item_brand_name, "field 'brandName'", TextView.class);
    target.format = Utils.findRequiredViewAsType(source, R.id.item_format, "field 'format'", TextView.class);
    // Price, struck price, done mark, subtotal, substitution spinner and comment are optional and
    // may be null after binding.
    target.price = Utils.findOptionalViewAsType(source, R.id.item_unit_price, "field 'price'", TextView.class);
    target.priceStriked = Utils.findOptionalViewAsType(source, R.id.item_unit_price_striked, "field 'priceStriked'", StrikedTextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.ivDone = Utils.findOptionalViewAsType(source, R.id.item_image_done, "field 'ivDone'", ImageView.class);
    target.quantityContainer = Utils.findRequiredViewAsType(source, R.id.quantity_container, "field 'quantityContainer'", ViewGroup.class);
    target.subtotal = Utils.findOptionalViewAsType(source, R.id.item_subtotal, "field 'subtotal'", TextView.class);
    target.subtotalStriked = Utils.findOptionalViewAsType(source, R.id.item_subtotal_striked, "field 'subtotalStriked'", StrikedTextView.class);
    // quantityButton, increase and decrease are bound as plain Views, so any view type satisfies
    // them.
    target.quantityButton = Utils.findRequiredView(source, R.id.quantity_button, "field 'quantityButton'");
    target.increase = Utils.findRequiredView(source, R.id.increase, "field 'increase'");
    target.decrease = Utils.findRequiredView(source, R.id.decrease, "field 'decrease'");
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.quantityButtonBackground = Utils.findRequiredViewAsType(source, R.id.quantity_button_background, "field 'quantityButtonBackground'", ImageView.class);
    // Plain findViewById: the result is null when the id is absent, and there is no type check or
    // error.
    target.cartAdditions = source.findViewById(R.id.cart_additions);
    target.substitutionOption = Utils.findOptionalViewAsType(source, R.id.substitution_option, "field 'substitutionOption'", Spinner.class);
    target.comment = Utils.findOptionalViewAsType(source, R.id.comment, "field 'comment'", CommentEditText.class);
  }

  @Override
  public void unbind() {
    AbstractShoppingListItemAdapter.ProductViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the optional ones.
    target.image = null;
    target.name = null;
    target.brandName = null;
    target.format = null;
    target.price = null;
    target.priceStriked = null;
    target.itemCount = null;
    target.ivDone = null;
    target.quantityContainer = null;
    target.subtotal = null;
    target.subtotalStriked = null;
    target.quantityButton = null;
    target.increase = null;
    target.decrease = null;
    target.quantity = null;
    target.quantityButtonBackground = null;
    target.cartAdditions = null;
    target.substitutionOption = null;
    target.comment = null;
  }
}
