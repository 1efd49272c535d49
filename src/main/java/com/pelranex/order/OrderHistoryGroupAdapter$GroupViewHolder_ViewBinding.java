/*
 * Binds the nested RecyclerView of a group card row onto a GroupViewHolder and clears it on
 * unbind. The lookup fails if the row has no RecyclerView with this id, and unbind throws on a
 * second call because the target reference is already gone.
 */
package com.pelranex.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class OrderHistoryGroupAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryGroupAdapter.GroupViewHolder target;

  public OrderHistoryGroupAdapter$GroupViewHolder_ViewBinding(
      OrderHistoryGroupAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_history_group_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryGroupAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
