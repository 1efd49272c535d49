/*
 * Finds the three views of AboutActivityDelegate in the source view by id and assigns them to the
 * delegate's fields; unbind clears those fields again.
 */
package com.pelranex.more;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class AboutActivityDelegate_ViewBinding implements Unbinder {
  private AboutActivityDelegate target;

  @UiThread
  public AboutActivityDelegate_ViewBinding(AboutActivityDelegate target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception if the id is missing or the
    // view is of another type, naming the field in its message.
    target.versionText = Utils.findRequiredViewAsType(source, R.id.more_version, "field 'versionText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.about_toolbar, "field 'toolbar'", Toolbar.class);
    target.aboutText = Utils.findRequiredViewAsType(source, R.id.about_text, "field 'aboutText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivityDelegate target = this.target;
    // Since target is set to null before the fields are cleared, a second call to unbind throws
    // here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionText = null;
    target.toolbar = null;
    target.aboutText = null;
  }
}
