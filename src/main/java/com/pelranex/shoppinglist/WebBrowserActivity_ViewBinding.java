/*
 * Binds WebBrowserActivity's web view, toolbar and progress bar after the base activity's own
 * bindings. unbind() nulls these three fields, then lets the base class clear its bindings, and
 * throws if called twice.
 */
package com.pelranex.shoppinglist;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public class WebBrowserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebBrowserActivity target;

  public WebBrowserActivity_ViewBinding(WebBrowserActivity target) {
    // Without a given source, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebBrowserActivity_ViewBinding(WebBrowserActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_loading_indicator, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.progressBar = null;

    // The base bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
