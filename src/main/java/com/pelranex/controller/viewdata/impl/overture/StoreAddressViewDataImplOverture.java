/*
 * Adapts an Address and a separately supplied phone number to StoreAddressViewData by forwarding
 * each getter to the address. Every address getter copes with a null address: the text getters
 * return null and the coordinates fall back to -180.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.StoreAddressViewData;
import com.pelranex.model.Address;

import java.io.Serializable;

public class StoreAddressViewDataImplOverture implements StoreAddressViewData, Serializable {
    private Address storeAddress;
    private String phoneNumber;

    public StoreAddressViewDataImplOverture(Address storeAddress, String phoneNumber) {
        this.storeAddress = storeAddress;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getPlaceName() {
        if (storeAddress != null) {
            return storeAddress.name();
        }
        return null;
    }

    @Override
    public String getStreet() {
        if (storeAddress != null) {
            // The street joins line1 and line2 with a comma, e.g. "12 Main St" and "Unit 4" give
            // "12 Main St, Unit 4". line2 is ignored when line1 is null, so an address with no
            // line1 yields an empty string rather than null.
            String street = "";
            if (storeAddress.line1() != null) {
                street += storeAddress.line1();
                if (storeAddress.line2() != null) {
                    street += ", " + storeAddress.line2();
                }
            }
            return street;
        }
        return null;
    }

    @Override
    public String getCity() {
        if (storeAddress != null) {
            return storeAddress.city();
        }
        return null;
    }

    @Override
    public String getEmail() {
        if (storeAddress != null) {
            return storeAddress.email();
        }
        return null;
    }

    @Override
    public String getPhoneNumber() {
        // The phone number comes from the constructor, not from the address, so it is still
        // returned when the address is null.
        return phoneNumber;
    }

    @Override
    public String getPostalCode() {
        if (storeAddress != null) {
            return storeAddress.postalCode();
        }
        return null;
    }

    @Override
    public double getLatitude() {
        if (storeAddress != null) {
            return storeAddress.latitude();
        }
        // Without an address the latitude falls back to the fixed value -180, and the longitude
        // below does the same.
        return -180.00d;
    }

    @Override
    public double getLongitude() {
        if (storeAddress != null) {
            return storeAddress.longitude();
        }
        return -180.00d;
    }
}
