/*
 * Supplies CheckoutOnlinePaymentTermsConditionsViewDataImpl with the one localized string source
 * it reads its link text, sentence and terms address from.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Sets the fields of CheckoutOnlinePaymentTermsConditionsViewDataImpl from the scope, unqualified.
 */
public final class CheckoutOnlinePaymentTermsConditionsViewDataImpl_ItchInjector extends ItchInjector<CheckoutOnlinePaymentTermsConditionsViewDataImpl> {
    /**
     * The scope passed up here is the one inject reads from, so each target gets the source bound
     * in the scope this injector was built with.
     */
    public CheckoutOnlinePaymentTermsConditionsViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutOnlinePaymentTermsConditionsViewDataImpl target) {
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
