/*
 * Wraps an existing cart product row for the checkout review. The parent copy constructor takes
 * the row and its line item's quantity, and this class adds only the substitution option's display
 * name, which also takes part in equality and hashing.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductViewData;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A copy of a cart product row, at its quantity, with the display name of its substitution
 * choice.
 */
public class CheckoutReviewProductViewDataImpl extends ShoppingListItemProductViewDataImpl implements CheckoutReviewProductViewData {
    private final String substitutionOptionDisplayName;

    public CheckoutReviewProductViewDataImpl(@Nonnull final ShoppingListItemProductViewDataImpl productViewData, @Nonnull final String substitutionOptionDisplayName) {
        // The quantity is read from the source row's line item detail, so that detail must be
        // non-null on the row passed in.
        super(productViewData, productViewData.getLineItemDetail().quantity());
        this.substitutionOptionDisplayName = substitutionOptionDisplayName;
    }

    @Nonnull
    @Override
    public String getSubstitutionOptionDisplayName() {
        return substitutionOptionDisplayName;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        return Objects.equals(substitutionOptionDisplayName, ((CheckoutReviewProductViewDataImpl) o).substitutionOptionDisplayName);
    }

    @Override
    public int hashCode() {
        // Combines the parent hash with the name's hash using the usual 31 multiplier; a null name
        // contributes 0.
        return 31 * super.hashCode() + Objects.hashCode(substitutionOptionDisplayName);
    }
}
