package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentOptionViewData;
import com.pelranex.presenter.resources.Image;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The last option of the wallet, which opens the new card form; it has no image.
 */
public class AddNewCardViewDataImpl extends InjectableViewData implements CheckoutOnlinePaymentOptionViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient LocalizedStringSource localizedStringSource;
    private final String displayName;

    public AddNewCardViewDataImpl() {
        this.displayName = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_NEW_CARD);
    }

    @Nonnull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    @Override
    public Image getImage() {
        return null;
    }
}
