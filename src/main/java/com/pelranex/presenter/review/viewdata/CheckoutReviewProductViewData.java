/*
 * Adds to the shopping list product view data a nonnull display name for the product's
 * substitution option, exported to Objective-C under that name.
 */
package com.pelranex.presenter.review.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;

import javax.annotation.Nonnull;

public interface CheckoutReviewProductViewData extends ShoppingListItemProductViewData {
    @Nonnull
    @ObjectiveCName("substitutionOptionDisplayName")
    String getSubstitutionOptionDisplayName();
}
