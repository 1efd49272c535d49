/*
 * Extends the phone delegate's binding with the tablet's required login_container view. The super
 * constructor binds the shared views first, and unbind clears the container before calling
 * super.unbind.
 */
package com.pelranex.account;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelranex.R;

public class AirMilesActivityDelegateTablet_ViewBinding extends AirMilesActivityDelegate_ViewBinding {
  private AirMilesActivityDelegateTablet target;

  @UiThread
  public AirMilesActivityDelegateTablet_ViewBinding(AirMilesActivityDelegateTablet target, View source) {
    super(target, source);

    this.target = target;

    // A missing login_container id fails during binding, because this lookup is required.
    target.container = Utils.findRequiredView(source, R.id.login_container, "field 'container'");
  }

  @Override
  public void unbind() {
    AirMilesActivityDelegateTablet target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    super.unbind();
  }
}
