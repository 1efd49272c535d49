/*
 * Turns a Gift model into the row data the weekly gift list shows, with a null name or image URL
 * replaced by an empty string. All three fields are final, and equality and hashing use the name,
 * the enabled flag and the image URL.
 */
package com.pelranex.presenter.gift.viewData.impl;

import com.pelranex.model.gift.Gift;
import com.pelranex.presenter.gift.viewData.GiftViewData;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.resources.impl.WebImage;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A weekly gift row: its name and picture (the gift placeholder while it loads); it can be chosen
 * only when the cart is eligible for it.
 */
public class GiftViewDataImpl implements GiftViewData {
    private final String displayName;
    private final boolean enabled;
    private final WebImage image;

    public GiftViewDataImpl(@Nonnull final Gift gift) {
        // A null name becomes "", keeping the non-null promise of getDisplayName.
        this.displayName = gift.displayName() == null ? "" : gift.displayName();
        this.enabled = gift.isEligible();
        // The placeholder key is the same for every row; an empty URL still yields a WebImage.
        this.image = new WebImage(gift.imageUrl() == null ? "" : gift.imageUrl(), LocalImageKey.CHECKOUT_WEEKLY_GIFT_PLACEHOLDER);
    }

    @Nonnull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Nonnull
    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftViewDataImpl that = (GiftViewDataImpl) o;
        // The image is compared by its URL alone, since the placeholder key cannot tell two rows
        // apart.
        return enabled == that.enabled && Objects.equals(displayName, that.displayName)
                && Objects.equals(image.getImageUrl(), that.image.getImageUrl());
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so equal rows hash alike.
        return Objects.hash(displayName, enabled, image.getImageUrl());
    }
}
