/*
 * Holds the products section of the checkout review as a private copy of the list it is built
 * with. Its section type is fixed to PRODUCTS, and equality compares the lists element by element,
 * in order.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.presenter.review.viewdata.CheckoutReviewProductViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductsViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Products section: the ordered products, in the order given.
 */
public class CheckoutReviewProductsViewDataImpl implements CheckoutReviewProductsViewData {
    private final List<CheckoutReviewProductViewData> productViewDataList;

    public CheckoutReviewProductsViewDataImpl(@Nonnull final List<CheckoutReviewProductViewData> productViewDataList) {
        // Copying means later changes to the caller's list do not reach this section; a null list
        // throws NullPointerException here.
        this.productViewDataList = new ArrayList<>(productViewDataList);
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.PRODUCTS;
    }

    @Nonnull
    @Override
    public List<CheckoutReviewProductViewData> getProductViewDataList() {
        // Returns the internal copy itself, not another copy, so a change made through it alters
        // this object's equality and hash.
        return productViewDataList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(productViewDataList, ((CheckoutReviewProductsViewDataImpl) o).productViewDataList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productViewDataList);
    }
}
