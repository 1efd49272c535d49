/*
 * Runs a repeating bounce on a promo view until stopAnimation ends the loop. Each cycle waits,
 * slides the view up 50 pixels and back twice, then schedules the next cycle. Two fields carry
 * shared state: set holds the running AnimatorSet, and canceled is checked both before posting and
 * inside the posted runnable.
 */
package com.pelranex.productdetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;

public class PromotionHelper {
    AnimatorSet set;
    boolean canceled = false;

    public void animatePromoBannerIfRequired(View promo) {
        scheduleAnimation(promo);
    }

    final void scheduleAnimation(final View promo) {
        if (canceled) {
            return;
        }

        ThreadUtil.runOnUiThread(() -> {
            // This is checked again here because stopAnimation can run between posting the
            // runnable and its execution.
            if (canceled) {
                return;
            }

            final ObjectAnimator animatorOut = ObjectAnimator.ofFloat(promo, View.TRANSLATION_Y, 0, -50);
            final ObjectAnimator animatorIn = ObjectAnimator.ofFloat(promo, View.TRANSLATION_Y, -50, 0);
            set = new AnimatorSet();
            set.playSequentially(animatorOut, animatorIn);
            // AnimatorSet.setDuration applies to each child, so one bounce is 300 ms up plus 300
            // ms down.
            set.setDuration(300);

            set.start();
            set.addListener(new AnimatorListenerAdapter() {
                boolean done;
                @Override
                public void onAnimationCancel(Animator animation) {
                    done = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // On the first end, done is false, so the same set replays once and done
                    // flips. On the second end, or after any cancel, control goes back to
                    // scheduleAnimation for the next delayed cycle.
                    if (done) {
                        scheduleAnimation(promo);
                    } else if (!canceled && set != null) {
                        set.start();
                        done = true;
                    }
                }
            });
        }, 1000);
    }

    public void stopAnimation() {
        ThreadUtil.cancelRunnables();
        if (set != null) {
            set.cancel();

        }
        canceled = true;
        set = null;
    }
}
