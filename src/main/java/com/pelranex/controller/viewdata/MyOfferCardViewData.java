/*
 * Serializable card contract for one personal offer, extending CardViewData with identity,
 * descriptions, an image, dates as strings, transaction progress, an optional icon, availability,
 * store banners and terms. The Nonnull and Nullable annotations mark which getters may return
 * null, and among the object getters only the icon view data is nullable.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface MyOfferCardViewData extends Serializable, CardViewData {

    @ObjectiveCName("id")
    @Nonnull
    String getId();

    @ObjectiveCName("offerDescription")
    @Nonnull
    String getDescription();

    @ObjectiveCName("detailedDescriptionText")
    @Nonnull
    String getDetailedDescriptionText();

    @ObjectiveCName("imageUrl")
    @Nonnull
    String getImageUrl();

    boolean isFeatured();

    @ObjectiveCName("startDate")
    @Nonnull
    String getStartDate();

    @ObjectiveCName("endDate")
    @Nonnull
    String getEndDate();

    @ObjectiveCName("myOfferTransactionViewData")
    @Nonnull
    MyOfferTransactionViewData getMyOfferTransactionViewData();

    @ObjectiveCName("myOfferCardIconViewData")
    @Nullable
    MyOfferCardIconViewData getMyOfferCardIconViewData();

    @ObjectiveCName("availabilityViewData")
    @Nonnull
    OfferAvailabilityViewData getAvailabilityViewData();

    @ObjectiveCName("bannerList")
    @Nonnull
    List<Banner> getBannerList();

    boolean isNew();

    @Nonnull
    @ObjectiveCName("termsAndConditions")
    String getTermsAndConditions();

    /**
     * States an offer card can be in: active, redeemed or expired.
     */
    @ParametersAreNonnullByDefault
    enum OfferState {
        ACTIVE, REDEEMED, EXPIRED
    }

    /**
     * Store banners an offer can apply to, as returned in getBannerList.
     */
    @ParametersAreNonnullByDefault
    enum Banner {
        PELRANEX,
        FOODLAND,
        SAFEWAY,
        IGA,
        THRIFTY_FOODS,
        PELRANEX_LIQUOR,
        SAFEWAY_LIQUOR,
        FRESH_CO,
        LAWSONS,
        FOODLAND_COOP
    }

}
