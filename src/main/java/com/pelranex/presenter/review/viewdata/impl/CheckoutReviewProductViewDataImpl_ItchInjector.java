/*
 * Injects a CheckoutReviewProductViewDataImpl by handing it to the scope's injector for its parent
 * class.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;

/**
 * CheckoutReviewProductViewDataImpl adds no injected fields; the injector of
 * ShoppingListItemProductViewDataImpl fills the inherited ones.
 */
public final class CheckoutReviewProductViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewProductViewDataImpl> {
    public CheckoutReviewProductViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutReviewProductViewDataImpl target) {
        // The parent injector accepts the subclass instance; fields declared in the subclass
        // itself would need their own assignments here.
        scope.getInjector(ShoppingListItemProductViewDataImpl.class).inject(target);
    }
}
