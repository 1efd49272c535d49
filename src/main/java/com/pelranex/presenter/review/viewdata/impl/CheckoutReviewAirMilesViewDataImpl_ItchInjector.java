/*
 * Fills the language service field of a CheckoutReviewAirMilesViewDataImpl from the given scope,
 * looking it up by class with no qualifier. It can write the field directly because both classes
 * share a package and the field is package-private.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;

public final class CheckoutReviewAirMilesViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewAirMilesViewDataImpl> {

    public CheckoutReviewAirMilesViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutReviewAirMilesViewDataImpl value) {
        value.languageService = scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty());
    }
}
