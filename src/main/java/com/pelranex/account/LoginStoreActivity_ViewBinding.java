/*
 * Binds LoginStoreActivity's postal code field and locator button from a view tree. It also wires
 * the skip-store and back-arrow views to debounced click handlers on the activity. Those click
 * views are kept in fields so unbind can detach their listeners. unbind clears this class's
 * bindings before calling the base binding's unbind.
 */
package com.pelranex.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public final class LoginStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginStoreActivity target;

  private View skipChooseStoreView;

  private View backArrowView;

  public LoginStoreActivity_ViewBinding(LoginStoreActivity target) {
    // This constructor searches the window's decor view, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginStoreActivity_ViewBinding(final LoginStoreActivity target, View source) {
    // The base binding runs first and binds the inherited views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.postal_code, "field 'postalCode'", EditText.class);
    target.openLocator = Utils.findRequiredViewAsType(source, R.id.open_locator, "field 'openLocator'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.skip_store, "method 'skipChooseStore'");
    skipChooseStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipChooseStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_store_back_arrow, "method 'backArrowClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginStoreActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postalCode = null;
    target.openLocator = null;

    skipChooseStoreView.setOnClickListener(null);
    skipChooseStoreView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;

    super.unbind();
  }
}
