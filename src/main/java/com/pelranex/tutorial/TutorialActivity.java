/*
 * Shows the tutorial pager with a row of dot indicators and next, skip and close controls, and
 * picks the exit path from the firstLaunch extra. onCreate marks the tutorial and the whatsnew
 * popup as seen, binds views, then builds the adapter before the dots, whose count is read from
 * it. onPageSelected keeps the dots and the next label in step with the pager.
 */
package com.pelranex.tutorial;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.account.LoginFlowController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.PopupController;
import com.pelranex.controller.PopupType;
import com.pelranex.service.analytics.Screen;

public class TutorialActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    AnalyticsController analyticsController;

    PopupController popupController;

    LoginFlowController loginFlowController;

    /**
     * Assigned from the required firstLaunch extra by TutorialActivity$$ExtraInjector.
     */
    boolean firstLaunch;

    @BindView(R.id.tutorial_vp_indicators)
    LinearLayout indicators;

    @BindView(R.id.tutorial_next_btn)
    TextView nextBtn;
    @BindView(R.id.tutorial_skip_btn)
    View skipButton;
    @BindView(R.id.tutorial_close_button)
    ImageView closeButton;
    @BindView(R.id.tutorial_vp)
    ViewPager viewPager;
    private BaseTutorialPagerAdapter adapter;

    private int dotsCount;
    private ImageView[] dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setEnterTransition(Gravity.BOTTOM, R.anim.slide_in_up);

        TutorialHelper.flagAsSeenTutorial(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);

        ButterKnife.bind(this);

        setupViewPager();

        setupPagerIndicators();

        // On a first launch skip is shown and close hidden; otherwise the reverse, with the close
        // icon tinted by multiplying it with the toolbar tint colour.
        skipButton.setVisibility(firstLaunch ? View.VISIBLE : View.INVISIBLE);

        if (firstLaunch) {
            closeButton.setVisibility(View.INVISIBLE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setColorFilter(getResources().getColor(R.color.toolbarTint), PorterDuff.Mode.MULTIPLY);
        }

        popupController.flagPopupAsSeen(PopupType.whatsnew);
    }

    private void setupViewPager() {
        adapter = new TutorialPagerAdapter();

        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(this);
    }

    private void setupPagerIndicators() {
        // The dot count comes from the adapter, five for TutorialPagerAdapter, and also sets the
        // last-page checks in onNextClick and onPageSelected.
        dotsCount = adapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {

            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_default));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(getResources().getDimensionPixelSize(R.dimen.pager_dots_margin), 0, getResources().getDimensionPixelSize(R.dimen.pager_dots_margin), 0);

            indicators.addView(dots[i], params);
        }

        // Marks the first dot selected to match setCurrentItem(0) in setupViewPager.
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected));
    }

    @OnClick(R.id.tutorial_next_btn)
    public void onNextClick(View v) {
        // With five pages the last index is 4: a click on page 2 moves to page 3, while a click on
        // page 4 leaves. On a first launch it records completion and fades into the login flow's
        // next screen; otherwise it only finishes.
        if (viewPager.getCurrentItem() == dotsCount - 1) {
            if (firstLaunch) {
                analyticsController.trackTutorialComplete();
                startActivity(loginFlowController.getNextIntent(this, true));
                overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
            } else {
                finish();
            }
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Bound to the skip button. It mirrors the last-page branch of onNextClick but records a skip
     * instead of a completion.
     */
    @OnClick(R.id.tutorial_skip_btn)
    public void onCloseClick() {
        if (firstLaunch) {
            analyticsController.trackTutorialSkip();
            startActivity(loginFlowController.getNextIntent(this, true));
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        } else {
            finish();
        }
    }

    @OnClick(R.id.tutorial_close_button)
    public void onCloseButtonClick() {
        finish();
    }


    /**
     * Resets every dot before marking the selected one, then relabels the button. With five dots,
     * position 4 gives done and position 3 gives next.
     */
    @Override
    public void onPageSelected(int position) {

        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_default));
        }

        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected));


        if (position + 1 == dotsCount) {
            nextBtn.setText(getString(R.string.done));
        } else {
            nextBtn.setText(getString(R.string.next));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected Screen getAnalyticsScreen() {
        return Screen.Tutorial;
    }
}
