/*
 * Assigns the tablet delegate's loginSkip field from the view with id login_skip under the given
 * source, and clears that field on unbind.
 */
package com.pelranex.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class SocialNetworkPasswordActivityDelegateTablet_ViewBinding implements Unbinder {
  private SocialNetworkPasswordActivityDelegateTablet target;

  public SocialNetworkPasswordActivityDelegateTablet_ViewBinding(SocialNetworkPasswordActivityDelegateTablet target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not present under source, naming the field in the
    // message.
    target.loginSkip = Utils.findRequiredView(source, R.id.login_skip, "field 'loginSkip'");
  }

  @Override
  public void unbind() {
    SocialNetworkPasswordActivityDelegateTablet target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginSkip = null;
  }
}
