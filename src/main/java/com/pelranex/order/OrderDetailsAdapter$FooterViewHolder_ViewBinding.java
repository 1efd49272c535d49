/*
 * ButterKnife binding that looks up the footer's two totals, the fee-row container and the fee
 * card in the given row view, and assigns them to the FooterViewHolder. unbind nulls all four
 * fields.
 */
package com.pelranex.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class OrderDetailsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.FooterViewHolder target;

  public OrderDetailsAdapter$FooterViewHolder_ViewBinding(OrderDetailsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.subTotal = Utils.findRequiredViewAsType(source, R.id.order_details_footer_sub_total, "field 'subTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.order_details_footer_total, "field 'total'", TextView.class);
    target.additionalFeesContainer = Utils.findRequiredViewAsType(source, R.id.order_details_footer_additional_fees_container, "field 'additionalFeesContainer'", ViewGroup.class);
    // Looked up as a plain View rather than a typed one, because the adapter only toggles its
    // visibility.
    target.cvAdditionalFeesContainer = Utils.findRequiredView(source, R.id.cv_additional_fees_container, "field 'cvAdditionalFeesContainer'");
  }

  @Override
  public void unbind() {
    OrderDetailsAdapter.FooterViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTotal = null;
    target.total = null;
    target.additionalFeesContainer = null;
    target.cvAdditionalFeesContainer = null;
  }
}
