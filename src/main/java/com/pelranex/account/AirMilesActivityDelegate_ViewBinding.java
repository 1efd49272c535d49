/*
 * Binds AirMilesActivityDelegate's views from a root View and wires the add-card and skip buttons
 * to their handlers through debouncing click listeners; unbind reverses all of it. Required
 * lookups fail on a missing id. The scroll view is looked up as optional and may stay null, which
 * the delegate checks before using it.
 */
package com.pelranex.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralanor.coffeeshop.view.keyboardaware.KeyboardAwareRelativeLayout;
import com.pelranex.R;
import com.pelranex.shared.views.circularprogressbutton.CircularProgressButton;

public class AirMilesActivityDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private AirMilesActivityDelegate target;

  /**
   * Both view fields are kept only so that unbind can detach their click listeners.
   */
  private View view7f0a005a;

  private View view7f0a0063;

  @UiThread
  public AirMilesActivityDelegate_ViewBinding(final AirMilesActivityDelegate target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.air_miles_card_number, "field 'editText'", EditText.class);
    // The view is looked up once and then used both to fill the typed field and to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.air_miles_add_card, "field 'addCardButton' and method 'onAddCardClicked'");
    target.addCardButton = Utils.castView(view, R.id.air_miles_add_card, "field 'addCardButton'", CircularProgressButton.class);
    view7f0a005a = view;
    // The debouncing listener collapses closely spaced repeat clicks into one call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClicked();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", KeyboardAwareRelativeLayout.class);
    // An optional lookup leaves the field null when the id is absent, instead of throwing.
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.air_miles_scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.air_miles_skip, "field 'skipButton' and method 'onSkipClicked'");
    target.skipButton = view;
    view7f0a0063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AirMilesActivityDelegate target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.addCardButton = null;
    target.root = null;
    target.scrollView = null;
    target.skipButton = null;

    // Removing the listeners drops the views' references back to the delegate.
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
    view7f0a0063.setOnClickListener(null);
    view7f0a0063 = null;
  }
}
