package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.MyOffersSectionViewData;
import com.pelranex.controller.viewdata.MyOffersSortOptionViewData;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Calls to startRefreshingMyOffers and stopRefreshingMyOffers come in pairs, matching when the
 * page becomes visible and hidden. The sort option and the sort direction are set through separate
 * calls. Sections are read from getMyOffersSectionViewData, and isLoadingMyOffers reports whether
 * a fetch is in progress. The sort option list and the preferred option are returned directly and
 * declared non-null.
 */
public interface MyOffersController {

    /**
     * It is used to get {@link List} of sort options available for MyOffers page.
     */
    @ObjectiveCName("sortOptionViewDataList")
    @Nonnull
    List<MyOffersSortOptionViewData> getSortOptionViewDataList();

    /**
     * It is used to get preferred sort option selected for MyOffers page.
     * @return {@link MyOffersSortOptionViewData}
     */
    @ObjectiveCName("preferredSortOrderViewData")
    @Nonnull
    MyOffersSortOptionViewData getPreferredSortOrderViewData();

    /**
     * Used to get an {@link SCRATCHObservable} that will indicate whether we are currently fetching MyOffers data.
     *
     * @return an {@link SCRATCHObservable} that will indicate whether we are currently fetching MyOffers data.
     */
    @Nonnull
    SCRATCHObservable<Boolean> isLoadingMyOffers();

    /**
     * Returns an {@link SCRATCHObservable} that returns sections to be shown on My Offers Page.
     * @return An {@link SCRATCHObservable} that returns {@link MyOffersSectionViewData} sections to be shown on My Offers Page.
     */
    @ObjectiveCName("myOffersViewDataList")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<MyOffersSectionViewData>> getMyOffersSectionViewData();

    /**
     * Used to fetch a list of my offers.
     */
    void fetchMyOffers();

    /**
     * When MyOffers page is visible and the MyOffers data should be refreshed from server regularly,
     * this method should be called.
     */
    void startRefreshingMyOffers();

    /**
     * When MyOffers page is no longer visible and the MyOffers data no longer needs to be refreshed from server,
     * this method should be called.
     */
    void stopRefreshingMyOffers();

    /**
     * Used to update the sorting preference for MyOffers section.
     */
    void setPreferredSortOption(@Nonnull MyOffersSortOptionViewData sortOption);

    /**
     * Used to set sort order for sort option chosen by user.
     */
    void setSortOrderIncreasing(boolean isIncreasing);

}
