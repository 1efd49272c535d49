/*
 * Derives the flyer's preferred store from the current user's favorite store and exposes it as
 * observables. Each user emission maps to store data holding the store number with its left zero
 * padding removed and a sanitized store name. Without a user or a favorite store number, it maps
 * to empty store data. showPostalCodePrompt is built on getPreferredStore and is true when no
 * store id results.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.controller.FlyerPreferredStoreProvider;
import com.pelranex.model.FlyerPreferredStoreData;
import com.pelranex.model.FlyerPreferredStoreDataImpl;
import com.pelranex.util.StoreUtil;
import com.pelranex.util.StringUtils;

public class FlyerPreferredStoreProviderPelranex implements FlyerPreferredStoreProvider {
    private UserService userService;

    /**
     * Shared by every observable this instance returns and updated from within their mapping
     * functions.
     */
    private String lastStoreNumberFetched = null;

    public FlyerPreferredStoreProviderPelranex(UserService userService) {
        this.userService = userService;
    }

    @Override
    public SCRATCHObservable<FlyerPreferredStoreData> getPreferredStore() {
        return userService.user().map(new SCRATCHFunction<UserPelranex, FlyerPreferredStoreData>() {
            @Override
            public FlyerPreferredStoreData apply(UserPelranex user) {
                if (user != null && !SCRATCHStringUtils.isNullOrEmpty(user.favoriteStoreNumber())) {
                    String storeNumber = StringUtils.getNonLeftZeroPaddedString(user.favoriteStoreNumber());
                    // After this check the field always equals storeNumber, so the id returned is
                    // always the current user's normalized number.
                    if (lastStoreNumberFetched == null || !lastStoreNumberFetched.equals(storeNumber)) {
                        lastStoreNumberFetched = storeNumber;
                    }
                    return createPreferredStoreData(lastStoreNumberFetched, user.favoriteStoreName());

                } else {
                    // A null user, or a null or empty favorite store number, gives store data
                    // built with no store id or name set.
                    return createUndefinedStoreData();
                }
            }
        });
    }

    @Override
    public SCRATCHObservable<Boolean> showPostalCodePrompt() {
        // Maps each preferred-store value separately, so the prompt flag follows every change in
        // the user's favorite store.
        return getPreferredStore().map(new SCRATCHFunction<FlyerPreferredStoreData, Boolean>() {
            @Override
            public Boolean apply(FlyerPreferredStoreData data) {
                return SCRATCHStringUtils.isNullOrEmpty(data.storeId());
            }
        });
    }

    private FlyerPreferredStoreData createUndefinedStoreData() {
        return new FlyerPreferredStoreDataImpl();
    }

    private FlyerPreferredStoreData createPreferredStoreData(String storeNumber, String storeName) {
        // The store name is sanitized with the store number position set to AFTER; the id is used
        // as given.
        return FlyerPreferredStoreDataImpl.builder()
                .storeId(storeNumber)
                .storeName(StoreUtil.sanitizeStoreName(storeName, StoreUtil.StoreNumberPosition.AFTER))
                .build();
    }
}
