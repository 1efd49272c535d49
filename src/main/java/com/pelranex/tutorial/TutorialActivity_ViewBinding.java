/*
 * Binds the tutorial activity's views and click handlers to a source view, which defaults to the
 * window's decor view, and undoes this in unbind. Each view is looked up as required and cast to
 * its field's type. The three clickable views are kept so their listeners can be cleared later.
 */
package com.pelranex.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public class TutorialActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TutorialActivity target;

  private View nextBtnView;

  private View skipBtnView;

  private View closeBtnView;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    // The parent binding runs first, so BaseActivity's own views are bound before this class's.
    super(target, source);

    this.target = target;

    target.indicators = Utils.findRequiredViewAsType(source, R.id.tutorial_vp_indicators, "field 'indicators'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tutorial_vp, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tutorial_next_btn, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.tutorial_next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap on next advances one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    // The skip view is stored as a plain View, so no cast is needed, and its click calls
    // onCloseClick.
    view = Utils.findRequiredView(source, R.id.tutorial_skip_btn, "field 'skipButton' and method 'onCloseClick'");
    target.skipButton = view;
    skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial_close_button, "field 'closeButton' and method 'onCloseButtonClick'");
    target.closeButton = Utils.castView(view, R.id.tutorial_close_button, "field 'closeButton'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind throws because target is nulled on the first call. Fields and listeners are
    // cleared before the parent unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicators = null;
    target.viewPager = null;
    target.nextBtn = null;
    target.skipButton = null;
    target.closeButton = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    super.unbind();
  }
}
