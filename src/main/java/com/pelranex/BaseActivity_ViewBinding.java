/*
 * Binds the loading indicator and the connectivity banner of a BaseActivity into its fields, and
 * clears both again on unbind. Both lookups are optional, so a layout without either id leaves
 * that field null instead of failing.
 */
package com.pelranex;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.shared.views.ConnectivityBanner;
import com.pelranex.shared.views.DelayedProgressBar;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no view given, the search covers the window's decor view, which is the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", DelayedProgressBar.class);
    target.connectivityBanner = Utils.findOptionalViewAsType(source, R.id.connectivity_banner, "field 'connectivityBanner'", ConnectivityBanner.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicator = null;
    target.connectivityBanner = null;
  }
}
