/*
 * Read-only contract for a user request: an id, a list id, personal fields kept as strings, a
 * nested settings interface and a list of device entries. Unlike the bag in CarmaUser, the segment
 * switches here are primitive booleans, so they cannot be absent.
 */
package com.pelranex.model;

import java.util.List;

public abstract class CarmaUserRequest {
    public abstract String originalId();

    public abstract String listId();

    public abstract String firstName();

    public abstract String lastName();

    public abstract String sex();

    public abstract String zipcode();

    public abstract String mobileNumber();

    public abstract String emailAddress();

    public abstract String dateOfBirth();

    public abstract Properties properties();

    public abstract List<DeviceInfo> deviceInfo();

    public interface Properties {
        String appLanguage();

        boolean segmentFlyersActive();

        boolean segmentRecipesActive();

        boolean segmentOffersActive();

        boolean segmentStoreActive();

        String accountType();

        String favoriteStoreNumber();

        String favoriteStoreName();

        String airMilesNumber();
    }

    public interface DeviceInfo {
        boolean sandboxToken();
        /**
         * Spelled devicetoken here, unlike the deviceToken property of the invalidate-token
         * request.
         */
        String devicetoken();
        String manufacturer();
        String osVersion();
        String model();
        String appType();
    }
}
