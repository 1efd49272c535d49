/*
 * Binds LoadingDialog's progress bar and description text from a view tree, failing if either
 * required view is absent, and nulls both on unbind.
 */
package com.pelranex.shared;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // The dialog window's decor view serves as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvLoadingDescription = Utils.findRequiredViewAsType(source, R.id.tv_loading_description, "field 'tvLoadingDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvLoadingDescription = null;
  }
}
