/*
 * Binds SettingsActivity's toolbar and notifications checkbox from a view tree after the base
 * class has bound its own views, and clears them again on unbind.
 */
package com.pelranex.settings;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Without an explicit source, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.settings_actionbar, "field 'actionBar'", Toolbar.class);
    target.notifications = Utils.findRequiredViewAsType(source, R.id.settings_notifications, "field 'notifications'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.notifications = null;

    // Base bindings are released only after this class's own fields.
    super.unbind();
  }
}
