/*
 * Binds and clears the two text-view fields of HourLineView. Both lookups are optional, so a
 * missing id leaves the field null rather than failing.
 */
package com.pelranex.stores;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class HourLineView_ViewBinding implements Unbinder {
  private HourLineView target;

  @UiThread
  public HourLineView_ViewBinding(HourLineView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public HourLineView_ViewBinding(HourLineView target, View source) {
    this.target = target;

    target.leftTextView = Utils.findOptionalViewAsType(source, R.id.hour_line_view_left_text, "field 'leftTextView'", TextView.class);
    target.rightTextView = Utils.findOptionalViewAsType(source, R.id.hour_line_view_right_text, "field 'rightTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourLineView target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTextView = null;
    target.rightTextView = null;
  }
}
