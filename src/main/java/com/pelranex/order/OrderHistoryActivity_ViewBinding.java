/*
 * Binds OrderHistoryActivity's orderHistoryView field to the view with that id, on top of what the
 * base activity binding sets up. With one argument it searches the window's decor view. unbind
 * clears this field and then lets the base class clear its own, and it throws if called twice.
 */
package com.pelranex.order;

import android.view.View;

import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public class OrderHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderHistoryActivity target;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    super(target, source);
    this.target = target;

    target.orderHistoryView = Utils.findRequiredViewAsType(source, R.id.order_history_view, "field 'orderHistoryView'", OrderHistoryView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderHistoryView = null;

    super.unbind();
  }
}
