/*
 * Binds EmptyCartView's emptyCartText and emptyCartImage from a source view, which the
 * one-argument constructor takes to be the target itself; unbind clears both fields.
 */
package com.pelranex.shoppinglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class EmptyCartView_ViewBinding implements Unbinder {
  private EmptyCartView target;

  @UiThread
  public EmptyCartView_ViewBinding(EmptyCartView target) {
    this(target, target);
  }

  @UiThread
  public EmptyCartView_ViewBinding(EmptyCartView target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here; the string names the field in that
    // error.
    target.emptyCartText = Utils.findRequiredViewAsType(source, R.id.empty_cart_text, "field 'emptyCartText'", TextView.class);
    target.emptyCartImage = Utils.findRequiredViewAsType(source, R.id.empty_cart_image, "field 'emptyCartImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyCartView target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyCartText = null;
    target.emptyCartImage = null;
  }
}
