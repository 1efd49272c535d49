/*
 * Builds the order comment section of the checkout review. The title comes from the localized
 * strings at construction, the note comes from the caller, and the section type is fixed.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Order comment section: a localized title over the note the customer left on the cart.
 */
public class CheckoutReviewOrderCommentViewDataImpl extends InjectableViewData implements CheckoutReviewTextOnlyViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient LocalizedStringSource localizedStringSource;
    private final String title;
    private final String orderNote;

    /**
     * The note is stored as given and the getter hands it on unchanged, so its non-null promise
     * rests on the caller passing a non-null string.
     */
    public CheckoutReviewOrderCommentViewDataImpl(@Nonnull final String orderNote) {
        this.title = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_ORDER_COMMENT_TITLE);
        this.orderNote = orderNote;
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        // Every instance reports ORDER_COMMENT, whatever its note.
        return CheckoutReviewSectionType.ORDER_COMMENT;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public String getText() {
        return orderNote;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutReviewOrderCommentViewDataImpl that = (CheckoutReviewOrderCommentViewDataImpl) o;
        // Two sections are equal when their title and note match. The type needs no comparison,
        // being the same for every instance.
        return Objects.equals(title, that.title) && Objects.equals(orderNote, that.orderNote);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, orderNote);
    }
}
