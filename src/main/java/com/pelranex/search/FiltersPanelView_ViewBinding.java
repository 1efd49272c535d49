/*
 * Binds FiltersPanelView's layout views to its fields and routes OK button taps to filterSearch.
 * unbind undoes both and may only be called once.
 */
package com.pelranex.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.R;

public class FiltersPanelView_ViewBinding implements Unbinder {
  private FiltersPanelView target;

  private View filterPanelOkView;

  @UiThread
  public FiltersPanelView_ViewBinding(FiltersPanelView target) {
    // Uses the panel as its own source, so views are looked up inside the panel itself.
    this(target, target);
  }

  @UiThread
  public FiltersPanelView_ViewBinding(final FiltersPanelView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must provide all five.
    target.layoutSortBy = Utils.findRequiredViewAsType(source, R.id.layout_sort_by, "field 'layoutSortBy'", LinearLayout.class);
    target.layoutProductTypeLine1 = Utils.findRequiredViewAsType(source, R.id.layout_product_type_line_1, "field 'layoutProductTypeLine1'", LinearLayout.class);
    target.layoutProductTypeLine2 = Utils.findRequiredViewAsType(source, R.id.layout_product_type_line_2, "field 'layoutProductTypeLine2'", LinearLayout.class);
    target.layoutProductTypeLine3 = Utils.findRequiredViewAsType(source, R.id.layout_product_type_line_3, "field 'layoutProductTypeLine3'", LinearLayout.class);
    target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'rvBrands'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_panel_ok, "method 'filterSearch'");
    filterPanelOkView = view;
    // The debouncing listener drops repeat taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersPanelView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSortBy = null;
    target.layoutProductTypeLine1 = null;
    target.layoutProductTypeLine2 = null;
    target.layoutProductTypeLine3 = null;
    target.rvBrands = null;

    // Removing the listener cuts the click path back into the panel.
    filterPanelOkView.setOnClickListener(null);
    filterPanelOkView = null;
  }
}
