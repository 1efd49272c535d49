/*
 * Fills the seven views of an order history row into an OrderViewHolder and later clears them.
 * Each view is looked up by id inside the row, and every one except root must also be a TextView,
 * while root is taken as a plain View. unbind drops the holder reference before nulling the
 * fields, so a second call throws instead of clearing twice.
 */
package com.pelranex.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class OrderHistoryAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryAdapter.OrderViewHolder target;

  public OrderHistoryAdapter$OrderViewHolder_ViewBinding(OrderHistoryAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.order_history_row_price, "field 'price'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.order_history_row_date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.order_history_row_location, "field 'location'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.order_history_row_item_count, "field 'itemCount'", TextView.class);
    target.locationLabel = Utils.findRequiredViewAsType(source, R.id.order_history_row_location_label, "field 'locationLabel'", TextView.class);
    // This replaces the root that the holder's constructor set to the whole item view with the
    // view carrying this id.
    target.root = Utils.findRequiredView(source, R.id.order_history_row_root, "field 'root'");
    target.storeName = Utils.findRequiredViewAsType(source, R.id.order_history_store_name, "field 'storeName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.date = null;
    target.location = null;
    target.itemCount = null;
    target.locationLabel = null;
    target.root = null;
    target.storeName = null;
  }
}
