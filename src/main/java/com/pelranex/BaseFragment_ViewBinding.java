/*
 * Binds a BaseFragment's optional loading indicator and connectivity banner from a given root
 * view, and sets both to null on unbind. Only the two-argument constructor exists, so the caller
 * must supply the fragment's view.
 */
package com.pelranex;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.shared.views.ConnectivityBanner;
import com.pelranex.shared.views.DelayedProgressBar;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", DelayedProgressBar.class);
    target.connectivityBanner = Utils.findOptionalViewAsType(source, R.id.connectivity_banner, "field 'connectivityBanner'", ConnectivityBanner.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicator = null;
    target.connectivityBanner = null;
  }
}
