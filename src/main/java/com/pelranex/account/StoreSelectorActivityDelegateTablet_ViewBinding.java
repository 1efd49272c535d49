/*
 * Binds the tablet store selector delegate's container and content fields to views found under the
 * source view, and nulls both on unbind.
 */
package com.pelranex.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public final class StoreSelectorActivityDelegateTablet_ViewBinding implements Unbinder {
  private StoreSelectorActivityDelegateTablet target;

  public StoreSelectorActivityDelegateTablet_ViewBinding(StoreSelectorActivityDelegateTablet target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.login_container, "field 'container'");
    // The content id comes from the Gigya SDK's R class, while the container id comes from the
    // app's own R class.
    target.content = Utils.findRequiredView(source, com.gigya.android.sdk.R.id.content, "field 'content'");
  }

  @Override
  public void unbind() {
    StoreSelectorActivityDelegateTablet target = this.target;
    // Unbind works only once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.content = null;
  }
}
