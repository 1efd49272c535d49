/*
 * Fills an ItemCountAdapter.ItemViewHolder's text view and divider by looking each up by id under
 * the row view, and clears both on unbind. Both lookups are required, so a row layout missing
 * either id makes the constructor fail.
 */
package com.pelranex.shoppinglist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class ItemCountAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ItemCountAdapter.ItemViewHolder target;

  @UiThread
  public ItemCountAdapter$ItemViewHolder_ViewBinding(ItemCountAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tv'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.item_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCountAdapter.ItemViewHolder target = this.target;
    // A second unbind throws here because the first call already set target to null before
    // clearing the holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.divider = null;
  }
}
