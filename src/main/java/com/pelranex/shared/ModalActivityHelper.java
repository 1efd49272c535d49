/*
 * Gathers static helpers for showing an activity as a centered modal: sizing its content view to a
 * share of the screen, giving its window a fade enter transition, and revealing an overlay with a
 * circular animation. The sizing helper casts the content view's layout params to FrameLayout
 * params, so its parent must supply that type. prepareOverlay waits for a layout pass before it
 * builds and starts the reveal.
 */
package com.pelranex.shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.transition.Fade;
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.pelranex.R;

public class ModalActivityHelper {

    public static void setModalDimensions(Activity activity, View contentView) {
        setModalDimensions(activity, contentView, false);
    }

    public static void setModalDimensions(Activity activity, View contentView, boolean widthOnly) {
        // The integer resources hold whole percentages, divided by 100 to get a fraction.
        float widthPercentage = activity.getResources().getInteger(R.integer.modal_popup_screen_width_percentage)/100f;
        float heightPercentage = activity.getResources().getInteger(R.integer.modal_popup_screen_height_percentage)/100f;

        float density = activity.getResources().getDisplayMetrics().density;
        // Example: a 400dp wide screen at density 2.75 and 90 percent gives (int) (400 * 2.75 *
        // 0.9) = 990 px.
        int width = (int) (activity.getResources().getConfiguration().screenWidthDp * density * widthPercentage);
        int height = (int) (activity.getResources().getConfiguration().screenHeightDp * density * heightPercentage);

        ViewHelper.setViewWidth(contentView, width);

        // With widthOnly the view keeps its existing height.
        if (!widthOnly) {
            ViewHelper.setViewHeight(contentView, height);
        }

        // Set the new gravity (center)
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        // Setting the params again makes the view request a new layout with the changed gravity.
        contentView.setLayoutParams(layoutParams);
    }

    public static void createModalTransition(final Window window, boolean hideInDetail) {
        // The status and navigation bar backgrounds are excluded so only the activity content
        // fades in.
        Fade slide = new Fade();
        slide.excludeTarget(android.R.id.statusBarBackground, true);
        slide.excludeTarget(android.R.id.navigationBarBackground, true);

        // The 200 ms delay holds the fade back only when hideInDetail is set.
        if (hideInDetail) {
            slide.setStartDelay(200);
        }

        window.setEnterTransition(slide);

        // Clearing the delay after the first run means any later run of this window's enter
        // transition starts at once.
        slide.addListener(
                new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // Reset the start delay once the transition has ended
                        window.getEnterTransition().setStartDelay(0);
                    }
                });
    }

    public static void prepareOverlay(final View overlay, final Activity activity) {
        // The reveal needs the overlay laid out and the screen size, so it is built inside a
        // global layout callback rather than immediately.
        ViewHelper.onGlobalLayout(
                overlay,
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Compute the origin of the reveal on the device's screen
                        int screenWidth = DimenUtils.getScreenWidth(activity);
                        int centerX = (int) (screenWidth / 2.0f);
                        // Reveal origin is the horizontal center, one third down: a 1080 x 1920
                        // screen gives (540, 640).
                        int centerY = (int) (DimenUtils.getScreenHeight(activity) / 3.0f);

                        // Prepare a reveal animator for overlay view
                        Animator revealAnimation = ViewAnimationUtils.createCircularReveal(
                                overlay, centerX, centerY, 0, screenWidth);

                        // Visibility is switched on only as the animation starts, so the overlay
                        // appears growing from radius zero.
                        revealAnimation.addListener(
                                new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animator) {
                                        // Show the view overlaying the window when animation starts
                                        overlay.setVisibility(View.VISIBLE);
                                    }
                                });

                        // Set duration of animator
                        revealAnimation.setDuration(700);

                        // Set interpolator of animator
                        revealAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

                        // Start the reveal animation now that calculations have been done
                        revealAnimation.start();
                    }
                });
    }
}
