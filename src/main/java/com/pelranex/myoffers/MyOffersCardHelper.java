package com.pelranex.myoffers;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.R;

class MyOffersCardHelper {
    /**
     * Make sure the card is at least the minimum image height defined
     * in a dimension value. Also adds the height of the image that was
     * required to extend.
     */
    static void applyMinimumImageHeight(final Context context, final MyOffersCard myOffersCard) {

        final View imageView = myOffersCard.findViewById(R.id.image);

        // If the card has no image view, the card keeps its own height.
        if (imageView != null) {
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removes itself first so the adjustment runs only once, on the first draw
                    // after layout.
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                    int minimumImageHeight = (int) context.getResources().getDimension(com.pelranex.R.dimen.myoffer_card_minimum_image_height);

                    if (imageView.getMeasuredHeight() < minimumImageHeight) {
                        // For example, a 200px minimum and a 150px image add 50px, so a 400px card
                        // becomes 450px.
                        int heightSupplement = minimumImageHeight - imageView.getMeasuredHeight();
                        myOffersCard.getLayoutParams().height = myOffersCard.getMeasuredHeight() + heightSupplement;
                        myOffersCard.requestLayout();
                    }

                    // Cancels this draw pass, so the card is not drawn at its old height.
                    return false;

                }
            });
        }
    }
}
