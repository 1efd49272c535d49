/*
 * Read-only view of two profile identifiers as strings: the favorite store number and an
 * airMilesNumber value.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface UserPelranexViewData {

    @ObjectiveCName(value = "favoriteStoreNumber")
    String getFavoriteStoreNumber();

    @ObjectiveCName(value = "airMilesNumber")
    String getAirMilesNumber();

}
