/*
 * Nearby store summaries plus a flag telling the UI to show the no-nearby-stores label.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

public interface NearestStoresViewData {

    @ObjectiveCName("storeSummaryViewDataList")
    List<StoreSummaryViewData> getStoreSummaryViewDataList();

    boolean displayNoNearbyStoresLabel();
}
