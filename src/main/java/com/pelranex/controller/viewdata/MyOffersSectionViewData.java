/*
 * Groups offer cards into loaded, redeemed and expired lists of CardViewData, with a flag telling
 * whether the loaded section should be shown.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

public interface MyOffersSectionViewData {

    @ObjectiveCName("loadedOffersViewDataList")
    List<CardViewData> getLoadedOffersViewDataList();

    boolean shouldDisplayOffersLoaded();

    @ObjectiveCName("redeemedOffersViewDataList")
    List<CardViewData> getRedeemedOffersViewDataList();

    @ObjectiveCName("expiredOffersViewDataList")
    List<CardViewData> getExpiredOffersViewDataList();
}
