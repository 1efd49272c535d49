/*
 * Connects a category header holder to its layout. The constructor looks up the root, icon and
 * name views by id and stores them on the holder, failing with an error naming the field if any is
 * missing. unbind clears them again.
 */
package com.pelranex.shared.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class AbstractShoppingListItemAdapter$CategoryHeaderViewHolder_ViewBinding implements Unbinder {
  private AbstractShoppingListItemAdapter.CategoryHeaderViewHolder target;

  public AbstractShoppingListItemAdapter$CategoryHeaderViewHolder_ViewBinding(
      AbstractShoppingListItemAdapter.CategoryHeaderViewHolder target, View source) {
    this.target = target;

    target.headerRoot = Utils.findRequiredView(source, R.id.headerRoot, "field 'headerRoot'");
    target.image = Utils.findRequiredViewAsType(source, R.id.category_icon, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    AbstractShoppingListItemAdapter.CategoryHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerRoot = null;
    target.image = null;
    target.text = null;
  }
}
