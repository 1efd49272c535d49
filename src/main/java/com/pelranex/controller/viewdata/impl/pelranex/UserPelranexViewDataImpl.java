/*
 * Exposes the user's air miles number and favorite store number directly from the wrapped user,
 * with no conversion or null handling. The user passed in must not be null.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.controller.viewdata.UserPelranexViewData;

public class UserPelranexViewDataImpl implements UserPelranexViewData {
    private final UserPelranex userPelranex;

    public UserPelranexViewDataImpl(UserPelranex userPelranex) {
        this.userPelranex = userPelranex;
    }

    @Override
    public String getAirMilesNumber() {
        return userPelranex.airMilesNumber();
    }

    @Override
    public String getFavoriteStoreNumber() {
        return userPelranex.favoriteStoreNumber();
    }
}
