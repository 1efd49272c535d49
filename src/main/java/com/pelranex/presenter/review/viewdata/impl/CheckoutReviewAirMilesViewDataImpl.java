/*
 * Immutable review section for a card number. The constructor formats the number once through
 * AirMilesUtil, and the getters return that text, a fixed logo key and the AIR_MILES section type.
 * The language service is filled in after construction by the matching injector. It is transient,
 * so Java serialization skips it, and equals and hashCode ignore it as well. Equality compares
 * only the formatted number and the logo key.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.review.viewdata.CheckoutReviewAirMilesViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.service.LanguageService;
import com.pelranex.util.AirMilesUtil;

import java.util.Objects;

import javax.annotation.Nonnull;

public class CheckoutReviewAirMilesViewDataImpl extends InjectableViewData implements CheckoutReviewAirMilesViewData {
    transient LanguageService languageService;
    private final String formattedAirMilesNumber;
    /**
     * Returned directly from getImage, so LocalImageKey values serve as an Image themselves.
     */
    private final LocalImageKey image = LocalImageKey.AIR_MILES_LOGO;

    public CheckoutReviewAirMilesViewDataImpl(final String airMilesNumber) {
        this.formattedAirMilesNumber = AirMilesUtil.formatCardNumberWithSpaces(airMilesNumber);
    }

    @Nonnull
    @Override
    public String getText() {
        return formattedAirMilesNumber;
    }

    @Nonnull
    @Override
    public Image getImage() {
        return image;
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.AIR_MILES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutReviewAirMilesViewDataImpl that = (CheckoutReviewAirMilesViewDataImpl) o;
        return Objects.equals(formattedAirMilesNumber, that.formattedAirMilesNumber) &&
                image == that.image;
    }

    @Override
    public int hashCode() {
        return Objects.hash(formattedAirMilesNumber, image);
    }
}
