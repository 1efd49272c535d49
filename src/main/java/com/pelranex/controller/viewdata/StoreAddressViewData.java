/*
 * A store's address and contact details: place name, street, postal code, city, phone and email as
 * strings, plus coordinates.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface StoreAddressViewData {
    @ObjectiveCName("placeName")
    String getPlaceName();

    @ObjectiveCName("street")
    String getStreet();

    @ObjectiveCName("postalCode")
    String getPostalCode();

    @ObjectiveCName("city")
    String getCity();

    /**
     * Latitude and longitude are primitive doubles, unlike the String fields, so they are never
     * null.
     */
    @ObjectiveCName("latitude")
    double getLatitude();

    @ObjectiveCName("longitude")
    double getLongitude();

    @ObjectiveCName("phoneNumber")
    String getPhoneNumber();

    @ObjectiveCName("email")
    String getEmail();
}
