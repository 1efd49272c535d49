/*
 * Binds the tablet delegate's login_form view into loginContent on top of the parent binding.
 * unbind clears that field again before handing over to the parent.
 */
package com.pelranex.account;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelranex.R;

public class LoginActivityDelegateTablet_ViewBinding extends LoginActivityDelegate_ViewBinding {
  private LoginActivityDelegateTablet target;

  @UiThread
  public LoginActivityDelegateTablet_ViewBinding(LoginActivityDelegateTablet target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the source has no login_form view, so any layout bound here must include it.
    target.loginContent = Utils.findRequiredView(source, R.id.login_form, "field 'loginContent'");
  }

  @Override
  public void unbind() {
    LoginActivityDelegateTablet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    this.target = null;

    target.loginContent = null;

    super.unbind();
  }
}
