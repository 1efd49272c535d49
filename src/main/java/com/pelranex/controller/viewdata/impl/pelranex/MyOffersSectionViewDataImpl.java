/*
 * Holds the card lists for the loaded, redeemed and expired offer groups, plus a flag that
 * shouldDisplayOffersLoaded reports back unchanged. Either constructor sets every field once. The
 * getters hand out the stored lists themselves, so after construction the only state that can
 * change is the contents of those lists.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.CardViewData;
import com.pelranex.controller.viewdata.MyOffersSectionViewData;

import java.util.ArrayList;
import java.util.List;

public class MyOffersSectionViewDataImpl implements MyOffersSectionViewData {


    private final List<CardViewData> loadedOffersViewDataList;
    private final List<CardViewData> redeemedOffersViewDataList;
    private final List<CardViewData> expiredOffersViewDataList;

    /**
     * Reported as is by shouldDisplayOffersLoaded; the no-argument constructor sets it to false.
     */
    private final boolean offersLoaded;


    /**
     * Stores the given list references as they are, so later changes the caller makes to those
     * lists show through the getters, and a null list stays null.
     */
    public MyOffersSectionViewDataImpl(List<CardViewData> loadedOffersViewDataList, List<CardViewData> redeemedOffersViewDataList, List<CardViewData> expiredOffersViewDataList, boolean offersLoaded) {
        this.loadedOffersViewDataList = loadedOffersViewDataList;
        this.redeemedOffersViewDataList = redeemedOffersViewDataList;
        this.expiredOffersViewDataList = expiredOffersViewDataList;
        this.offersLoaded = offersLoaded;
    }

    public MyOffersSectionViewDataImpl() {

        this.loadedOffersViewDataList = new ArrayList<>();
        this.redeemedOffersViewDataList = new ArrayList<>();
        this.expiredOffersViewDataList = new ArrayList<>();

        offersLoaded = false;
    }

    @Override
    public boolean shouldDisplayOffersLoaded() {
        return offersLoaded;
    }

     @Override
    public List<CardViewData> getLoadedOffersViewDataList() {
        return loadedOffersViewDataList;
    }

    @Override
    public List<CardViewData> getRedeemedOffersViewDataList() {
        return redeemedOffersViewDataList;
    }

    @Override
    public List<CardViewData> getExpiredOffersViewDataList() {
        return expiredOffersViewDataList;
    }

}
