package com.pelranex.presenter.gift.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.gift.viewData.GiftViewData;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;

import javax.annotation.Nonnull;

/**
 * The first row of the weekly gift list, which declines the gift; it can always be chosen.
 */
public class NoGiftViewDataImpl extends InjectableViewData implements GiftViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient LocalizedStringSource localizedStringSource;
    private final String displayName;

    public NoGiftViewDataImpl() {
        this.displayName = localizedStringSource.get(LocalizedString.CHECKOUT_WEEKLY_GIFT_NO_GIFT);
    }

    @Nonnull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Nonnull
    @Override
    public Image getImage() {
        return LocalImageKey.CHECKOUT_WEEKLY_GIFT_NO_GIFT;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass() && displayName.equals(((NoGiftViewDataImpl) o).displayName));
    }

    @Override
    public int hashCode() {
        return displayName.hashCode();
    }
}
