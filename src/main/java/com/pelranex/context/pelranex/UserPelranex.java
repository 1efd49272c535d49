package com.pelranex.context.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Mutable app user. UserServicePelranex serializes it whole into storage and sends it to the server
 * only when pushToken is non-empty. Coordinates are kept as strings and set to null when no
 * position is known. ObjectiveCName fixes each setter's selector in the Objective-C translation.
 */
@SuppressWarnings("WeakerAccess")
public abstract class UserPelranex {
    public abstract String pushToken();

    @ObjectiveCName("setPushToken:")
    public abstract void setPushToken(String pushToken);

    public abstract String webGui();

    @ObjectiveCName("setWebGui:")
    public abstract void setWebGui(String webGui);

    public abstract String airMilesNumber();

    @ObjectiveCName("setAirMilesNumber:")
    public abstract void setAirMilesNumber(String airMilesNumber);

    public abstract String favoriteStoreId();

    @ObjectiveCName("setFavoriteStoreId:")
    public abstract void setFavoriteStoreId(String favoriteStoreId);

    public abstract String positionLatitude();

    @ObjectiveCName("setPositionLatitude:")
    public abstract void setPositionLatitude(String positionLatitude);

    public abstract String positionLongitude();

    @ObjectiveCName("setPositionLongitude:")
    public abstract void setPositionLongitude(String positionLongitude);

    public abstract boolean flyerNotificationsEnabled();

    @ObjectiveCName("setFlyerNotificationsEnabled:")
    public abstract void setFlyerNotificationsEnabled(boolean enabled);

    public abstract boolean offerNotificationsEnabled();

    @ObjectiveCName("setOfferNotificationsEnabled:")
    public abstract void setOfferNotificationsEnabled(boolean enabled);

    public abstract boolean otherNotificationsEnabled();

    @ObjectiveCName("setOtherNotificationsEnabled:")
    public abstract void setOtherNotificationsEnabled(boolean enabled);

    public abstract String favoriteStoreNumber();

    @ObjectiveCName("setFavoriteStoreNumber:")
    public abstract void setFavoriteStoreNumber(String favoriteStoreNumber);

    public abstract String favoriteStoreName();

    @ObjectiveCName("setFavoriteStoreName:")
    public abstract void setFavoriteStoreName(String favoriteStoreName);
}
