package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Read-only address. Only the id is non-null; every other text field may be null. Being
 * Serializable, implementations need serializable fields.
 */
public interface AddressViewData extends Serializable {
    /**
     * Exposed to Objective-C as identifier because id is a keyword there.
     */
    @Nonnull
    @ObjectiveCName("identifier")
    String getId();
    @Nullable
    @ObjectiveCName("name")
    String getName();
    @Nullable
    @ObjectiveCName("firstName")
    String getFirstName();
    @Nullable
    @ObjectiveCName("lastName")
    String getLastName();
    @Nullable
    @ObjectiveCName("line1")
    String getLine1();
    @Nullable
    @ObjectiveCName("city")
    String getCity();
    @Nullable
    @ObjectiveCName("regionCode")
    String getRegionCode();
    @Nullable
    @ObjectiveCName("postalCode")
    String getPostalCode();
    @Nullable
    @ObjectiveCName("countryCode")
    String getCountryCode();
    @Nullable
    @ObjectiveCName("completeName")
    String getCompleteName();
    @Nullable
    @ObjectiveCName("phoneNumber")
    String getPhoneNumber();
    @Nullable
    @ObjectiveCName("phoneExtension")
    String getPhoneExtension();

    boolean isPreferredBilling();
    boolean isPreferredShipping();

    /**
     * Edits go through the returned EditableAddressViewData, since this view has no setters.
     */
    @Nonnull
    EditableAddressViewData editableCopy();
}
