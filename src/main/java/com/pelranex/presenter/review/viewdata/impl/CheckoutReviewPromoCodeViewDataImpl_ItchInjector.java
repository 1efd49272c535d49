/*
 * Sets CheckoutReviewPromoCodeViewDataImpl's localizedStringSource to the scope's unqualified
 * LocalizedStringSource binding.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of CheckoutReviewPromoCodeViewDataImpl from the scope, unqualified.
 */
public final class CheckoutReviewPromoCodeViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewPromoCodeViewDataImpl> {
    public CheckoutReviewPromoCodeViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutReviewPromoCodeViewDataImpl target) {
        // This must happen before the view data's constructor body runs, because that body reads
        // the field to build its title; a null field would throw NullPointerException there.
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
