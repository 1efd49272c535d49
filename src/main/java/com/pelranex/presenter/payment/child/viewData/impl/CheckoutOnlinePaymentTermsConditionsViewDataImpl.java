package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentTermsConditionsViewData;

import javax.annotation.Nonnull;

/**
 * The terms the customer accepts before paying online: the sentence, the part of it that links to
 * the terms, and their address, all from the localized strings.
 */
public class CheckoutOnlinePaymentTermsConditionsViewDataImpl extends InjectableViewData implements CheckoutOnlinePaymentTermsConditionsViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient LocalizedStringSource localizedStringSource;
    private final String completeText;
    private final String linkText;
    private final String url;

    public CheckoutOnlinePaymentTermsConditionsViewDataImpl() {
        this.linkText = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TERMS_CONDITIONS_LINK);
        // The link text is placed in the sentence, so the view can find it there to underline it.
        this.completeText = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TERMS_CONDITIONS_TEXT, linkText);
        this.url = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TERMS_CONDITIONS_URL);
    }

    @Nonnull
    @Override
    public String getCompleteText() {
        return completeText;
    }

    @Nonnull
    @Override
    public String getLinkText() {
        return linkText;
    }

    @Nonnull
    @Override
    public String getUrl() {
        return url;
    }
}
