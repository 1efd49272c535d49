/*
 * Wires a ListPickerDialog to its layout. It looks up productName, recyclerView, root and content
 * by id, casting where a specific type is needed. Clicks on root and the close button go through
 * debouncing listeners to onRootClicked and onCloseClicked. unbind reverses this by nulling the
 * fields and detaching both click listeners.
 */
package com.pelranex.productpopup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.R;

public class ListPickerDialog_ViewBinding implements Unbinder {
  private ListPickerDialog target;

  private View rootView;

  private View closeButtonView;

  @UiThread
  public ListPickerDialog_ViewBinding(ListPickerDialog target) {
    // Without a given root, views are searched for in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListPickerDialog_ViewBinding(final ListPickerDialog target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.product_popup_dialog_product_name, "field 'productName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_popup_dialog_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    // root is fetched as a plain View first so the same reference can take the click listener and
    // be cast to ViewGroup for the field.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onRootClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ViewGroup.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClicked();
      }
    });
    target.content = Utils.findRequiredView(source, R.id.product_popup_dialog_content, "field 'content'");
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    // closeButtonView is kept only so unbind can detach its listener, since the dialog has no
    // field for the button.
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw.
    this.target = null;

    target.productName = null;
    target.recyclerView = null;
    target.root = null;
    target.content = null;

    rootView.setOnClickListener(null);
    rootView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
