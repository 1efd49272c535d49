/*
 * Connects a keyword row holder to its views by id and clears them again on unbind. The name and
 * drag handle are required; the image is optional and stays null when the layout has no such view.
 */
package com.pelranex.shared.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class AbstractShoppingListItemAdapter$KeywordViewHolder_ViewBinding implements Unbinder {
  private AbstractShoppingListItemAdapter.KeywordViewHolder target;

  public AbstractShoppingListItemAdapter$KeywordViewHolder_ViewBinding(
      AbstractShoppingListItemAdapter.KeywordViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findOptionalViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.dragHandle = Utils.findRequiredView(source, R.id.drag_handle, "field 'dragHandle'");
  }

  @Override
  public void unbind() {
    AbstractShoppingListItemAdapter.KeywordViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.dragHandle = null;
  }
}
