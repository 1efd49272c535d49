/*
 * Fills the three injectable fields of CheckoutReviewTimeSlotViewDataImpl, each from the scope's
 * unqualified binding for its type.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.DateFormatter;

/**
 * Sets the fields of CheckoutReviewTimeSlotViewDataImpl from the scope, unqualified.
 */
public final class CheckoutReviewTimeSlotViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewTimeSlotViewDataImpl> {
    public CheckoutReviewTimeSlotViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutReviewTimeSlotViewDataImpl target) {
        // All three must be set before the view data's constructor body runs, since that body
        // reads each of them. Their order among themselves does not matter, as no assignment reads
        // another field.
        target.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        target.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
    }
}
