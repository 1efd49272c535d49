/*
 * Section view data carrying a nonnull text and a nonnull Image, exported to Objective-C as text
 * and image.
 */
package com.pelranex.presenter.review.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.resources.Image;

import javax.annotation.Nonnull;

public interface CheckoutReviewAirMilesViewData extends CheckoutReviewSectionViewData {

    @ObjectiveCName("text")
    @Nonnull
    String getText();

    @ObjectiveCName("image")
    @Nonnull
    Image getImage();

}
