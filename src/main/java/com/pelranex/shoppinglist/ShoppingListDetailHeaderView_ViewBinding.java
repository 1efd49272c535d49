/*
 * Binds a ShoppingListDetailHeaderView's fields to views found under a source view, and routes
 * clicks or focus changes on five of those views to the target's handler methods. The constructor
 * does all lookups and listener wiring at once. unbind() reverses it: it nulls the target's
 * fields, detaches every listener it set, and may run only once.
 */
package com.pelranex.shoppinglist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.R;

public class ShoppingListDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Holds the view being bound until unbind() runs; null afterwards marks the bindings as cleared.
   */
  private ShoppingListDetailHeaderView target;

  /**
   * The listener-bearing views are kept here as well as on the target, so unbind() can still
   * detach their listeners after the target's fields are nulled.
   */
  private View filtersView;

  private View itemTextView;

  private View scanView;

  private View transferView;

  private View itemCloseView;

  public ShoppingListDetailHeaderView_ViewBinding(ShoppingListDetailHeaderView target) {
    // With no separate source, lookups search the target view itself.
    this(target, target);
  }

  public ShoppingListDetailHeaderView_ViewBinding(ShoppingListDetailHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.btn_filters is absent; the description string only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_filters, "field 'filters' and method 'filterClicked'");
    target.filters = view;
    filtersView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so filterClicked() is not called twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_itemtext, "field 'itemText' and method 'itemFieldClicked'");
    // castView throws if the found view is not an EditText.
    target.itemText = Utils.castView(view, R.id.tv_itemtext, "field 'itemText'", EditText.class);
    itemTextView = view;
    // The focus flag is ignored, so itemFieldClicked() runs both when the field gains focus and
    // when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.itemFieldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'scan' and method 'scanClicked'");
    target.scan = view;
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer, "field 'transferToCart' and method 'transferClicked'");
    target.transferToCart = Utils.castView(view, R.id.btn_transfer, "field 'transferToCart'", ImageView.class);
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transferClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_close, "field 'itemClose' and method 'closeSearchField'");
    target.itemClose = view;
    itemCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSearchField();
      }
    });
    // These four views are bound as fields only, with no listeners, so unbind() only has to null
    // them.
    target.itemTextContainer = Utils.findRequiredViewAsType(source, R.id.item_text_container, "field 'itemTextContainer'", FrameLayout.class);
    target.separator = Utils.findRequiredView(source, R.id.item_separator, "field 'separator'");
    target.filterLabel = Utils.findRequiredViewAsType(source, R.id.filter_label, "field 'filterLabel'", TextView.class);
    target.scanLabel = Utils.findRequiredViewAsType(source, R.id.scan_label, "field 'scanLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingListDetailHeaderView target = this.target;
    // A second unbind() call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filters = null;
    target.itemText = null;
    target.scan = null;
    target.transferToCart = null;
    target.itemClose = null;
    target.itemTextContainer = null;
    target.separator = null;
    target.filterLabel = null;
    target.scanLabel = null;

    // Removing the listeners stops these views from calling into the released target.
    filtersView.setOnClickListener(null);
    filtersView = null;
    itemTextView.setOnFocusChangeListener(null);
    itemTextView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    transferView.setOnClickListener(null);
    transferView = null;
    itemCloseView.setOnClickListener(null);
    itemCloseView = null;
  }
}
