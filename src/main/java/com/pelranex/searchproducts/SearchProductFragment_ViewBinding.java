/*
 * Binds a SearchProductFragment's clear view and root view to its click handlers, on top of the
 * base fragment bindings. The constructor finds both views and gives each a debounced click
 * listener. Unbind removes the listeners, drops the view references and then lets the base class
 * unbind.
 */
package com.pelranex.searchproducts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.BaseFragment_ViewBinding;
import com.pelranex.R;

public final class SearchProductFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchProductFragment target;

  private View searchClearView;

  private View rootView;

  public SearchProductFragment_ViewBinding(final SearchProductFragment target, View source) {
    super(target, source);
    this.target = target;

    // The description string is what Butterknife puts in its error when the required view is
    // absent from the layout.
    searchClearView = Utils.findRequiredView(source, R.id.search_clear, "method 'onClearClicked$Pelranex_pelranexCommonProductionPelranexRelease'");
    searchClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked$Pelranex_pelranexCommonProductionPelranexRelease();
      }
    });
    rootView = Utils.findRequiredView(source, R.id.root, "method 'onRootClicked$Pelranex_pelranexCommonProductionPelranexRelease'");
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClicked$Pelranex_pelranexCommonProductionPelranexRelease();
      }
    });
  }

  @Override
  public void unbind() {
    SearchProductFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    searchClearView.setOnClickListener(null);
    searchClearView = null;
    rootView.setOnClickListener(null);
    rootView = null;

    super.unbind();
  }
}
