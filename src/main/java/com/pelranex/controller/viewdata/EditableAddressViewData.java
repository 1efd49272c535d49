package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Mutable address that adds setters and per-field validity checks to the read-only view. It has no
 * setter for the id or the complete name.
 */
public interface EditableAddressViewData extends AddressViewData {
    @ObjectiveCName("setName:")
    void setName(String name);
    @ObjectiveCName("setFirstName:")
    void setFirstName(String firstName);
    @ObjectiveCName("setLastName:")
    void setLastName(String lastName);
    @ObjectiveCName("setLine1:")
    void setLine1(String line1);
    @ObjectiveCName("setCity:")
    void setCity(String city);
    @ObjectiveCName("setRegionCode:")
    void setRegionCode(String regionCode);
    @ObjectiveCName("setCountryCode:")
    void setCountryCode(String countryCode);
    @ObjectiveCName("setPostalCode:")
    void setPostalCode(String postalCode);
    @ObjectiveCName("setIsPreferredShipping:")
    void setIsPreferredShipping(boolean isPreferredShipping);
    @ObjectiveCName("setIsPreferredBilling:")
    void setIsPreferredBilling(boolean isPreferredBilling);
    @ObjectiveCName("setPhoneNumber:")
    void setPhoneNumber(String phoneNumber);
    @ObjectiveCName("setPhoneExtension:")
    void setPhoneExtension(String phoneExtension);

    /**
     * No validity check exists for the phone extension or the preferred flags.
     */
    boolean isFirstNameValid();
    boolean isLastNameValid();
    boolean isLine1Valid();
    boolean isCityValid();
    boolean isRegionCodeValid();
    boolean isPostalCodeValid();
    boolean isCountryCodeValid();
    boolean isPhoneNumberValid();
    boolean isAddressNameValid();

    boolean isValid();
    boolean isNew();
}
