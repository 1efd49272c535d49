/*
 * Binds LoginAirMilesActivity's six views into its fields on top of what BaseActivity_ViewBinding
 * binds. It also wires the no-Air-Miles and skip buttons to noAirMiles and skipAirMiles through
 * debouncing listeners. unbind clears those fields and listeners, then hands over to the parent,
 * and throws if called a second time.
 */
package com.pelranex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public class LoginAirMilesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginAirMilesActivity target;

  /**
   * Kept only so unbind can remove the no-Air-Miles button's listener.
   */
  private View view2131296628;

  /**
   * Kept only so unbind can remove the skip button's listener.
   */
  private View view2131296630;

  public LoginAirMilesActivity_ViewBinding(LoginAirMilesActivity target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAirMilesActivity_ViewBinding(final LoginAirMilesActivity target, View source) {
    // The parent binding runs first, so its views are bound before these.
    super(target, source);
    this.target = target;

    View view;
    target.splashOverlay = Utils.findRequiredViewAsType(source, R.id.splash_overlay, "field 'splashOverlay'", ViewGroup.class);
    target.airMilesText = Utils.findRequiredView(source, R.id.air_miles_text, "field 'airMilesText'");
    target.airMilesNumber = Utils.findRequiredViewAsType(source, R.id.air_miles_number, "field 'airMilesNumber'", EditText.class);
    target.saveButton = Utils.findRequiredView(source, R.id.next_step, "field 'saveButton'");
    // Any of these ids missing from the layout makes the lookup throw, so the activity cannot be
    // bound against a partial layout.
    target.validityIcon = Utils.findRequiredViewAsType(source, R.id.airmiles_validity, "field 'validityIcon'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.no_air_miles, "method 'noAirMiles'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noAirMiles();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_air_miles, "method 'skipAirMiles'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipAirMiles();
      }
    });
  }

  @Override
  public void unbind() {
    LoginAirMilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.splashOverlay = null;
    target.airMilesText = null;
    target.airMilesNumber = null;
    target.saveButton = null;
    target.validityIcon = null;
    target.logo = null;

    // Listeners are removed before super.unbind, since each one keeps the activity reachable
    // through target until it is detached.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;

    super.unbind();
  }
}
