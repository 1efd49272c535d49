/*
 * Injects CheckoutReviewStoreViewDataImpl by reusing the scope's StoreSummaryViewDataImplOverture
 * injector on the same instance.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture;

/**
 * CheckoutReviewStoreViewDataImpl adds no injected fields; the injector of
 * StoreSummaryViewDataImplOverture fills the inherited ones.
 */
public final class CheckoutReviewStoreViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewStoreViewDataImpl> {
    public CheckoutReviewStoreViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutReviewStoreViewDataImpl target) {
        // The parent injector receives the subclass instance directly; a field declared on
        // CheckoutReviewStoreViewDataImpl itself would need its own assignment here.
        scope.getInjector(StoreSummaryViewDataImplOverture.class).inject(target);
    }
}
