/*
 * Binds the four views of the order details screen onto an OrderDetailsView's fields and clears
 * them again. The constructor looks each view up by id inside the given view and assigns it
 * straight to the target's field. unbind nulls the same fields and can run only once, since a
 * second call finds no target and throws.
 */
package com.pelranex.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;

public class OrderDetailsView_ViewBinding implements Unbinder {
  private OrderDetailsView target;

  public OrderDetailsView_ViewBinding(OrderDetailsView target) {
    // With one argument the target itself is the view searched, so its fields are filled from its
    // own children.
    this(target, target);
  }

  public OrderDetailsView_ViewBinding(OrderDetailsView target, View view) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.order_details_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(view, R.id.loading_indicator, "field 'loadingIndicator'", DelayedProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.order_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(view, R.id.order_details_header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingIndicator = null;
    target.toolbar = null;
    target.header = null;
  }
}
