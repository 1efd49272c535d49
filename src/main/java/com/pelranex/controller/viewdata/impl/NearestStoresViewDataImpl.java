/*
 * Holds the list of nearby store summaries and a flag that says whether to show a label for having
 * no nearby stores. Both are stored as passed in.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.NearestStoresViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;

import java.util.List;

public class NearestStoresViewDataImpl implements NearestStoresViewData {

    private boolean displayNoNearbyStoresLabel;
    private List<StoreSummaryViewData> storeSummaryViewDataList;

    public NearestStoresViewDataImpl(boolean displayNoNearbyStoresLabel, List<StoreSummaryViewData> storeSummaryViewDataList) {
        this.displayNoNearbyStoresLabel = displayNoNearbyStoresLabel;
        this.storeSummaryViewDataList = storeSummaryViewDataList;

    }

    @Override
    public boolean displayNoNearbyStoresLabel() {
        return displayNoNearbyStoresLabel;
    }

    /**
     * Returns the same list reference the constructor received, so changes made through it show up
     * here.
     */
    @Override
    public List<StoreSummaryViewData> getStoreSummaryViewDataList() {
        return storeSummaryViewDataList;
    }


}
