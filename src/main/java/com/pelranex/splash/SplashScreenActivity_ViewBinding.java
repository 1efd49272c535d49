/*
 * Binds the splash activity's root view and connectivity banner from a view tree, which defaults
 * to the window's decor view, after the base binding has run. The banner lookup is optional and
 * may leave the field null, while a missing root throws. unbind clears both fields and then the
 * base bindings; a second call throws IllegalStateException because target is already null.
 */
package com.pelranex.splash;

import android.view.View;

import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;
import com.pelranex.shared.views.ConnectivityBanner;

public class SplashScreenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View view) {
    super(target, view);
    this.target = target;
    target.connectivityBanner = Utils.findOptionalViewAsType(view, R.id.connectivity_banner, "field 'connectivityBanner'", ConnectivityBanner.class);
    target.root = Utils.findRequiredView(view, R.id.root, "field 'root'");
  }

  public void unbind() {
    SplashScreenActivity splashScreenActivity = this.target;
    if (splashScreenActivity != null) {
      this.target = null;
      splashScreenActivity.connectivityBanner = null;
      splashScreenActivity.root = null;
      super.unbind();
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
