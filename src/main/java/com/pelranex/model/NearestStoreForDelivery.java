/*
 * A store's identifiers, distance, name, delivery fee, address and phone, with the address and
 * phone as nested types.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface NearestStoreForDelivery extends Serializable {
    String id();
    String number();
    /**
     * Boxed, so it can be null; the mapper then leaves the key out.
     */
    Double distanceInKm();
    String name();
    NearestStoreForDelivery.Address addressMain();
    String deliveryFee();
    NearestStoreForDelivery.PhoneNumberHome phoneNumberHome();

    interface Address extends Serializable {
        String line();
        String postalCode();
        String displayPostalCode();
        String city();
        String province();
    }

    interface PhoneNumberHome extends Serializable {
        String number();
    }
}
