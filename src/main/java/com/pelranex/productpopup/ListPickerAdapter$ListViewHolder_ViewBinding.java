/*
 * Attaches a ListPickerAdapter row holder to its name text and icon image by id, throwing if
 * either view is missing from the row layout. unbind releases both references.
 */
package com.pelranex.productpopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class ListPickerAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private ListPickerAdapter.ListViewHolder target;

  @UiThread
  public ListPickerAdapter$ListViewHolder_ViewBinding(ListPickerAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.list_picker_popup_item_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.list_picker_popup_item_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListPickerAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeat unbind throw instead of running again.
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
