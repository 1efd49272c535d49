/*
 * ButterKnife binding that sets OrderDetailsActivity.orderDetailsView from the window's decor
 * view, or from a given source view, after the base binding runs. unbind clears that field before
 * delegating to the base.
 */
package com.pelranex.order;

import android.view.View;

import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.orderDetailsView = Utils.findRequiredViewAsType(source, R.id.order_details_view, "field 'orderDetailsView'", OrderDetailsView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetailsView = null;

    super.unbind();
  }
}
