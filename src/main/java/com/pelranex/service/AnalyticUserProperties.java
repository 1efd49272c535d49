/*
 * Setters for per-user properties; parameters are non-null by default, and account type and user
 * id are the only ones allowed to be null.
 */
package com.pelranex.service;

import com.pelranex.controller.viewdata.ProfileViewData;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface AnalyticUserProperties {
    void setAccountType(@Nullable ProfileViewData.AccountType userAccountType);

    void setHasAirMilesNumber(boolean hasAirMilesNumber);

    void setUserFavoriteStoreName(String userFavoriteStoreName);

    void setUserId(@Nullable String userId);

    void setUserIsLoggedIn(boolean userIsLogged);

    void setUserPreferredLanguage(String userPreferredLanguage);

}
