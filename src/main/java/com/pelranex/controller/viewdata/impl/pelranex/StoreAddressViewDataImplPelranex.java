/*
 * Exposes a store's address fields from a store detail. When the detail is null, every getter
 * returns null or zero. Place name and email have no source and are always null.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.StoreAddressViewData;
import com.pelranex.model.pelranex.StoreDetailPelranex;

import java.io.Serializable;

public class StoreAddressViewDataImplPelranex implements StoreAddressViewData, Serializable {

    /**
     * Serialized with this object, so serialization succeeds only if the held detail is itself
     * serializable or null.
     */
    private StoreDetailPelranex storeDetail;

    public StoreAddressViewDataImplPelranex(StoreDetailPelranex storeDetail) {
        this.storeDetail = storeDetail;
    }

    @Override
    public String getPlaceName() {
        return null;
    }

    @Override
    public String getStreet() {
        return storeDetail != null ? storeDetail.addressLine1() : null;
    }

    @Override
    public String getCity() {
        return storeDetail != null ? storeDetail.city() : null;
    }

    @Override
    public String getPhoneNumber() {
        return storeDetail != null ? storeDetail.phoneNumber() : null;
    }

    @Override
    public String getPostalCode() {
        return storeDetail != null ? storeDetail.postalCode() : null;
    }

    @Override
    public double getLatitude() {
        // Zero stands for a missing detail, and a caller cannot tell it apart from a real
        // coordinate of zero.
        return storeDetail != null ? storeDetail.latitude() : 0;
    }

    @Override
    public double getLongitude() {
        return storeDetail != null ? storeDetail.longitude() : 0;
    }

    @Override
    public String getEmail() {
        return null;
    }

}
