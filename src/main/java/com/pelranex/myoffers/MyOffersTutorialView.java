/*
 * Shows an overlay tutorial: a mock spinner, a hand pointer and explanatory text, placed below the
 * status bar and toolbar. Tapping the overlay or the understood button reports closeDialog(false)
 * straight away. Tapping the spinner or the hand hides the hint content, animates the spinner's
 * margins to its final spot over 750 ms, and 200 ms later reports closeDialog(true). Nothing is
 * reported unless a listener has been set first.
 */
package com.pelranex.myoffers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.pelranex.R;

public class MyOffersTutorialView extends FrameLayout {
    @BindView(R.id.myoffers_tutorial_root)
    View root;
    @BindView(R.id.myoffers_tutorial_spinner_mock)
    View spinnerMock;
    @BindView(R.id.myoffers_tutorial_hand)
    View hand;
    @BindView(R.id.myoffers_tutorial_text_container)
    View textContainer;

    /**
     * The argument is true only when the tutorial closes through the spinner animation.
     */
    public interface MyOffersTutorialViewListener {
        void closeDialog(boolean isTutorialDone);
    }

    private MyOffersTutorialViewListener myOffersTutorialViewListener;

    public MyOffersTutorialView(@NonNull Context context) {
        super(context);
        init();
    }

    public MyOffersTutorialView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_myoffers_tutorial, this, true);
        ButterKnife.bind(this);
        // Spinner and hand sit 6 dp and 18 dp below status bar plus toolbar, while the text
        // container is offset by the toolbar height alone.
        ViewHelper.setViewTopMargin(spinnerMock, getBarsTopMargin() + DimenUtils.getDensityPixels(getContext(), 6));
        ViewHelper.setViewTopMargin(hand, getBarsTopMargin() + DimenUtils.getDensityPixels(getContext(), 18));
        ViewHelper.setViewTopMargin(textContainer, getToolbarHeight());
    }

    private int getToolbarHeight() {
        // getDimension returns float pixels; the cast drops the fraction.
        return (int) getContext().getResources().getDimension(R.dimen.toolbar_height);
    }

    private int getBarsTopMargin() {
        // Example: a 24 px status bar and a 56 px toolbar give 80 px.
        return DimenUtils.getStatusBarHeight(getContext()) + getToolbarHeight();
    }

    public void setMyOffersTutorialViewListener(MyOffersTutorialViewListener myOffersTutorialViewListener) {
        this.myOffersTutorialViewListener = myOffersTutorialViewListener;
    }

    @OnClick(R.id.myoffers_tutorial_understood)
    public void understoodClick() {
        closeDialogFromOverlay();
    }

    @OnClick(R.id.myoffers_tutorial_root)
    public void overlayClick() {
        closeDialogFromOverlay();
    }

    @OnClick(R.id.myoffers_tutorial_spinner_mock)
    public void spinnerClick() {
        onSpinnerClicked();
    }

    @OnClick(R.id.myoffers_tutorial_hand)
    public void handClick() {
        onSpinnerClicked();
    }


    /**
     * Both margin animators take the set's 750 ms duration and easing and run in parallel.
     */
    private AnimatorSet getSpinnerAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet.playTogether(
                getSpinnerHorizontalMarginAnimator(),
                getSpinnerTopMarginAnimator()
        );

        return animatorSet;
    }

    private Animator getSpinnerHorizontalMarginAnimator() {
        // A negative end margin of -10 dp lets the spinner spread past its parent's padded edges.
        int endSpinnerHorizontalMargin = DimenUtils.getDensityPixels(getContext(), -10);
        // Starts from the current left margin and writes the same value to both sides, so the
        // spinner widens evenly.
        ValueAnimator spinnerAnimator = ValueAnimator.ofInt(((MarginLayoutParams) spinnerMock.getLayoutParams()).leftMargin, endSpinnerHorizontalMargin);
        spinnerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MarginLayoutParams lp = (MarginLayoutParams) spinnerMock.getLayoutParams();
                lp.leftMargin = (int) animation.getAnimatedValue();
                lp.rightMargin = (int) animation.getAnimatedValue();
                // Reassigning the layout params asks for a new layout on each animation frame.
                spinnerMock.setLayoutParams(lp);
            }
        });

        return spinnerAnimator;
    }

    private Animator getSpinnerTopMarginAnimator() {
        // Ends 2 dp above the bars offset; starting from the 6 dp offset set in init, the spinner
        // rises 8 dp.
        int endSpinnerTopMargin = getBarsTopMargin() - DimenUtils.getDensityPixels(getContext(), 2);
        ValueAnimator topMarginAnimator = ValueAnimator.ofInt(((MarginLayoutParams) spinnerMock.getLayoutParams()).topMargin, endSpinnerTopMargin);
        topMarginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MarginLayoutParams lp = (MarginLayoutParams) spinnerMock.getLayoutParams();
                lp.topMargin = (int) animation.getAnimatedValue();
                spinnerMock.setLayoutParams(lp);
            }
        });

        return topMarginAnimator;
    }

    private void onSpinnerClicked() {
        // Hint content and the overlay background are removed so that only the spinner stays
        // visible while it moves.
        hand.setVisibility(GONE);
        textContainer.setVisibility(GONE);
        root.setBackground(null);

        AnimatorSet animatorSet = getSpinnerAnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The Handler is tied to the looper of the thread running the animation callback,
                // and it waits 200 ms after the animation ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A null check is needed because the listener is optional and may never
                        // have been set.
                        if (myOffersTutorialViewListener != null) {
                            myOffersTutorialViewListener.closeDialog(true);
                        }
                    }
                }, 200);
            }
        });
        animatorSet.start();
    }

    private void closeDialogFromOverlay() {
        if (myOffersTutorialViewListener != null) {
            myOffersTutorialViewListener.closeDialog(false);
        }
    }


}
