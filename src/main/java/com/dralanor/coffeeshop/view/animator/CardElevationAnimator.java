/*
 * Builds a ValueAnimator over the card's elevation that writes each animated value back to the
 * card, so start() moves the elevation toward the target.
 */
package com.dralanor.coffeeshop.view.animator;

import android.animation.ValueAnimator;

import androidx.cardview.widget.CardView;

/**
 * Animates a CardView's elevation from its current value to the target.
 */
public class CardElevationAnimator extends ValueAnimator {
    public CardElevationAnimator(final CardView cardView, float targetElevation) {
        // The start value is read here at construction, not when the animation starts.
        setFloatValues(cardView.getCardElevation(), targetElevation);
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                cardView.setCardElevation((Float) animation.getAnimatedValue());
            }
        });
    }

    @Override
    public CardElevationAnimator setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }
}
