/*
 * Sends user attributes to analytics trackers: most setters turn a value into a string and set it
 * as a named Firebase user property, and setUserId passes the user id to the Branch tracker. The
 * constructor gives Firebase a tracking user id that persists across runs. It reads the id from
 * key-value storage, and if none is stored it generates a UUID and saves it. Later constructions
 * with the same storage therefore reuse that id.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;
import com.pelranex.service.AnalyticUserProperties;
import com.pelranex.service.analytics.util.AnalyticsUtil;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AnalyticUserPropertiesImpl implements AnalyticUserProperties {

    private static final String TRACKING_USER_ID_KEY = "firebase_tracking_user_id";
    private final SCRATCHFirebaseTracker firebaseTracker;
    private final SCRATCHBranchIOTracker branchTracker;

    AnalyticUserPropertiesImpl(SCRATCHFirebaseTracker firebaseTracker, SCRATCHKeyValueStorage keyValueStorage,
                               SCRATCHUUIDFactory uuidFactory, SCRATCHBranchIOTracker branchTracker) {
        this.firebaseTracker = firebaseTracker;
        this.branchTracker = branchTracker;

        // A missing entry reads as the empty default, so both a missing and an empty stored value
        // lead to a newly generated id that overwrites the entry.
        String trackingUserId = keyValueStorage.getString(TRACKING_USER_ID_KEY, "");
        if (SCRATCHStringUtils.isNullOrEmpty(trackingUserId)) {
            trackingUserId = uuidFactory.generateUUID().toString();
            keyValueStorage.putString(TRACKING_USER_ID_KEY, trackingUserId);
        }
        firebaseTracker.setUserId(trackingUserId);
    }

    /**
     * The boolean is turned into a string by AnalyticsUtil, which is sent with the property name
     * "user_type".
     */
    @Override
    public void setHasAirMilesNumber(boolean hasAirMilesNumber) {
        String airMilesNumber = AnalyticsUtil.getAirMilesOutput(hasAirMilesNumber);

        firebaseTracker.setUserProperty(airMilesNumber, "user_type");
    }

    @Override
    public void setUserIsLoggedIn(boolean isLoggedIn) {
        String userState = AnalyticsUtil.getUserState(isLoggedIn);

        firebaseTracker.setUserProperty(userState, "user_login");
    }

    @Override
    public void setUserId(@Nullable String userId) {
        if (userId != null) {
            userId = AnalyticsUtil.obfuscateUserId(userId);
        }
        branchTracker.setIdentity(userId);
    }

    /**
     * A null account type is passed to AnalyticsUtil.getAccountTypeOutput, which supplies the
     * string sent as "account_type".
     */
    @Override
    public void setAccountType(@Nullable ProfileViewData.AccountType accountType) {
        String userAccountType = AnalyticsUtil.getAccountTypeOutput(accountType);

        firebaseTracker.setUserProperty(userAccountType, "account_type");
    }

    /**
     * The store name and, below, the language are sent as given, without conversion.
     */
    @Override
    public void setUserFavoriteStoreName(String favoriteStoreName) {
        firebaseTracker.setUserProperty(favoriteStoreName, "store_name");
    }

    @Override
    public void setUserPreferredLanguage(String userLanguage) {
        firebaseTracker.setUserProperty(userLanguage, "preferred_language");
    }

}
