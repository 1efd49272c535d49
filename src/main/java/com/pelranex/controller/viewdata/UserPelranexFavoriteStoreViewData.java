/*
 * Read-only display strings for the favorite store: its name, its address and its opening hours,
 * each exposed as a plain string.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface UserPelranexFavoriteStoreViewData {

    @ObjectiveCName(value = "storeName")
    String getStoreName();

    @ObjectiveCName(value = "storeAddress")
    String getStoreAddress();

    @ObjectiveCName(value = "storeOpeningHour")
    String getStoreOpeningHour();

}
