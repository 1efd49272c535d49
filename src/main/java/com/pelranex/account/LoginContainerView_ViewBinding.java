package com.pelranex.account;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.R;

/**
 * Binds the login container's views and the close button's click handler onto the target; unbind
 * reverses every binding.
 */
public final class LoginContainerView_ViewBinding implements Unbinder {
  private LoginContainerView target;

  private View closeView;

  public LoginContainerView_ViewBinding(LoginContainerView target) {
    this(target, target);
  }

  public LoginContainerView_ViewBinding(final LoginContainerView target, View source) {
    this.target = target;

    View view;
    target.background = Utils.findRequiredView(source, R.id.login_container_background, "field 'background'");
    target.content = Utils.findRequiredViewAsType(source, R.id.login_content, "field 'content'", ViewGroup.class);
    target.shadow = Utils.findRequiredView(source, R.id.login_container_shadow, "field 'shadow'");
    view = Utils.findRequiredView(source, R.id.login_close, "method 'onCloseClicked'");
    // The close view is kept in a field so unbind can detach its listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginContainerView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.content = null;
    target.shadow = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
