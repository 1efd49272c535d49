/*
 * Raises a CardView's elevation once the list scrolls past a 16dp offset and animates it back to
 * zero when the offset returns above that point, each change taking 100 ms.
 */
package com.pelranex.shared;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.dralanor.coffeeshop.view.animator.CardElevationAnimator;

public class ElevateCardViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Remembers the last requested state so an animation starts only when the threshold is
     * crossed, not on every scroll event.
     */
    private boolean elevated;
    private int height;
    private float targetElevation;
    private CardView cardView;

    public ElevateCardViewScrollListener(CardView cardView, float targetElevation) {
        this.cardView = cardView;
        height = DimenUtils.getDensityPixels(cardView.getContext(), 16);
        this.targetElevation = targetElevation;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // An offset exactly equal to the threshold matches neither branch, so the current
        // elevation is kept.
        if(recyclerView.computeVerticalScrollOffset() > height && !elevated){
            elevated = true;
            new CardElevationAnimator(cardView, targetElevation).setDuration(100).start();
        }else if(recyclerView.computeVerticalScrollOffset() < height && elevated){
            elevated = false;
            new CardElevationAnimator(cardView, 0).setDuration(100).start();
        }
    }
}
