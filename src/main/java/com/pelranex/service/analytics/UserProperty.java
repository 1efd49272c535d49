/*
 * Read-only view of user attributes for analytics. id is marked non-null, while gender and account
 * type may be null.
 */
package com.pelranex.service.analytics;

import com.pelranex.controller.viewdata.ProfileViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface UserProperty {
    @Nonnull
    String id();

    @Nullable
    ProfileViewData.Gender gender();

    boolean hasAirMiles();

    boolean isUserLoggedIn();

    @Nullable
    ProfileViewData.AccountType accountType();
}
