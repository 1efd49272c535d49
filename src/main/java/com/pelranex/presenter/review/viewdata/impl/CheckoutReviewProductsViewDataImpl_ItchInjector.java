package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * CheckoutReviewProductsViewDataImpl has no injected fields; its products are injected when they
 * are built.
 */
public final class CheckoutReviewProductsViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewProductsViewDataImpl> {
    public CheckoutReviewProductsViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutReviewProductsViewDataImpl target) {
    }
}
