/*
 * Serializable summary of one store for display: identifiers, names, coordinates, contact details
 * and flags for delivery, locker type, favorite status and whether it may become the favorite.
 * Most text getters are marked Nullable, so callers must handle absent values. The coordinates are
 * primitive doubles and so always carry a value.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface StoreSummaryViewData extends Serializable {

    @ObjectiveCName(value = "storeId")
    @Nullable
    String getStoreId();

    @ObjectiveCName(value = "storeNumber")
    @Nullable
    String getStoreNumber();

    @ObjectiveCName(value = "name")
    @Nullable
    String getName();

    @ObjectiveCName(value = "displayName")
    @Nullable
    String getDisplayName();

    @ObjectiveCName(value = "latitude")
    double getLatitude();

    @ObjectiveCName(value = "longitude")
    double getLongitude();

    boolean supportDelivery();

    @ObjectiveCName(value = "address")
    @Nullable
    String getAddress();

    @ObjectiveCName(value = "postalCodeAndProvince")
    @Nullable
    String getPostalCodeAndProvince();

    @ObjectiveCName(value = "phoneNumber")
    @Nullable
    String getPhoneNumber();

    /**
     * Unlike the other contact fields, the email is declared non-null.
     */
    @ObjectiveCName(value="email")
    @Nonnull
    String getEmail();

    boolean isFavoriteStore();

    boolean isVLocker();

    boolean canBeFavoriteStore();

}
