/*
 * Connects UserProfileActivity's annotated fields to views in the layout and routes clicks on the
 * store edit view to onStoreEditClick; unbind undoes all of it. Every lookup is required, so a
 * missing id or a wrong view type fails during construction rather than later. The base class
 * binding is built first and cleared last, wrapping this class's own work.
 */
package com.pelranex.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public class UserProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserProfileActivity target;

  private View view2131362628;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, which covers
    // the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.profile_actionbar, "field 'actionBar'", Toolbar.class);
    target.airMilesNumber = Utils.findRequiredViewAsType(source, R.id.profile_air_miles_number, "field 'airMilesNumber'", EditText.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.profile_store_name, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.profile_store_address, "field 'storeAddress'", TextView.class);
    target.storeOpeningHour = Utils.findRequiredViewAsType(source, R.id.profile_store_opening_hour, "field 'storeOpeningHour'", TextView.class);
    // Looked up without a type check, since the field is a plain View.
    target.storeFallback = Utils.findRequiredView(source, R.id.profile_store_fallback, "field 'storeFallback'");
    target.airMilesValidity = Utils.findRequiredViewAsType(source, R.id.profile_airmiles_validity, "field 'airMilesValidity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.profile_store_edit, "method 'onStoreEditClick'");
    // Kept so that unbind can detach the listener from this view.
    view2131362628 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick burst of taps does not
    // open the store locator several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because the first call clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any later access to them throws
    // NullPointerException.
    target.root = null;
    target.actionBar = null;
    target.airMilesNumber = null;
    target.storeName = null;
    target.storeAddress = null;
    target.storeOpeningHour = null;
    target.storeFallback = null;
    target.airMilesValidity = null;

    view2131362628.setOnClickListener(null);
    view2131362628 = null;

    super.unbind();
  }
}
