/*
 * Connects MyOffersTutorialView's fields to its layout and routes four click targets to its
 * handlers. Each clickable view is also kept in a private field so that unbind can detach its
 * listener. The text container is bound as a field only and gets no click handler.
 */
package com.pelranex.myoffers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.R;

public class MyOffersTutorialView_ViewBinding implements Unbinder {
  private MyOffersTutorialView target;

  /**
   * These fields exist only so unbind can reach the views whose listeners it must clear.
   */
  private View view2131362457;

  private View view2131362454;

  private View view2131362453;

  private View view2131362455;

  @UiThread
  public MyOffersTutorialView_ViewBinding(MyOffersTutorialView target) {
    this(target, target);
  }

  @UiThread
  public MyOffersTutorialView_ViewBinding(final MyOffersTutorialView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myoffers_tutorial_root, "field 'root' and method 'overlayClick'");
    target.root = view;
    view2131362454 = view;
    // A DebouncingOnClickListener drops a further click that arrives before the previous one has
    // finished being handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myoffers_tutorial_spinner_mock, "field 'spinnerMock' and method 'spinnerClick'");
    target.spinnerMock = view;
    view2131362455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spinnerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myoffers_tutorial_hand, "field 'hand' and method 'handClick'");
    target.hand = view;
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handClick();
      }
    });
    target.textContainer = Utils.findRequiredView(source, R.id.myoffers_tutorial_text_container, "field 'textContainer'");
    // The understood button gets a click handler but is not stored on target.
    view = Utils.findRequiredView(source, R.id.myoffers_tutorial_understood, "method 'understoodClick'");
    view2131362457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.understoodClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOffersTutorialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.spinnerMock = null;
    target.hand = null;
    target.textContainer = null;

    // Clearing listeners stops the views from calling into a target whose fields are now null.
    view2131362454.setOnClickListener(null);
    view2131362454 = null;
    view2131362455.setOnClickListener(null);
    view2131362455 = null;
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131362457.setOnClickListener(null);
    view2131362457 = null;
  }
}
