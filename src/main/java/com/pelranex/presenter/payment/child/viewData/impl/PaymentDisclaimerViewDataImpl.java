/*
 * Holds the payment disclaimer text and its acceptance text. Both are looked up once in the
 * constructor through the string source. The getters only return the stored strings, so an
 * existing instance does not pick up later changes to the localized strings.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.payment.child.viewData.PaymentDisclaimerViewData;

import javax.annotation.Nonnull;

/**
 * The disclaimer's texts, read from the localized strings when built.
 */
public class PaymentDisclaimerViewDataImpl extends InjectableViewData implements PaymentDisclaimerViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient LocalizedStringSource localizedStringSource;
    private final String disclaimerText;
    private final String acceptanceText;

    /**
     * Takes no argument, because both texts depend only on the string source.
     */
    public PaymentDisclaimerViewDataImpl() {
        this.disclaimerText = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_DISCLAIMER_TEXT);
        this.acceptanceText = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_DISCLAIMER_ACCEPT);
    }

    @Nonnull
    @Override
    public String getDisclaimerText() {
        return disclaimerText;
    }

    @Nonnull
    @Override
    public String getAcceptanceText() {
        return acceptanceText;
    }
}
