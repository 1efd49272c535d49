/*
 * Connects a LoginActivityDelegate to its layout. It pulls the root view and the user and password
 * fields into the delegate. It wires eight buttons (login, Google, Facebook, Instagram, Twitter,
 * create account, skip, forgot password) to the delegate's click methods through debouncing
 * listeners. Each button view is kept in a field so unbind can detach its listener and drop the
 * reference, and unbind may run only once.
 */
package com.pelranex.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.R;

public class LoginActivityDelegate_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private LoginActivityDelegate target;

  /**
   * Each of these view fields holds one wired button, only so unbind can remove its listener
   * later.
   */
  private View view2131296635;

  private View view2131296634;

  private View view2131296636;

  private View view2131296637;

  private View view2131296638;

  private View view2131296629;

  private View view2131296632;

  private View view2131296633;

  @UiThread
  public LoginActivityDelegate_ViewBinding(final LoginActivityDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, so every id looked up here
    // must exist in the layout in use.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The AsType lookups also check that the found view is an EditText.
    target.userEdt = Utils.findRequiredViewAsType(source, R.id.login_user_edt, "field 'userEdt'", EditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'passwordEdt'", EditText.class);
    // The one local view is reused for each button; the field assignment right after each lookup
    // is what keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onLoginClick'");
    view2131296635 = view;
    // The debouncing listener ignores a repeat click that comes before the previous one is
    // handled, so a quick double tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_google_btn, "method 'onLoginWithGoogleClick'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithGoogleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook_btn, "method 'onLoginWithFacebookClick'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_instagram_btn, "method 'onLoginWithInstagramClick'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithInstagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_twitter_btn, "method 'onLoginWithTwitterClick'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithTwitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_create_account, "method 'onCreateAccountClick'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_skip, "method 'onSkipClick'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "method 'onForgotPasswordClick'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivityDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before releasing anything makes a second call throw.
    this.target = null;

    // Only the delegate's references are cleared; the views themselves stay in the layout.
    target.root = null;
    target.userEdt = null;
    target.passwordEdt = null;

    // Listeners are removed before the fields are nulled, because each anonymous listener keeps
    // the delegate reachable through target.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
