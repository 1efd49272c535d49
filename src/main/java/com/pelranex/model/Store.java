/*
 * Abstract, serializable view of a store, with read-only accessors for identity, address, contact,
 * position, distance, service options, locker type and name. Subclasses supply every value. The
 * two concrete methods only classify lockerType against two fixed words, ignoring case.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.io.Serializable;

public abstract class Store implements Serializable {
    public abstract String id();

    public abstract String scopeId();

    public abstract String number();

    public abstract String bannerType();

    public abstract String addressLine1();

    public abstract String addressLine2();

    public abstract String city();

    public abstract String region();

    public abstract String postalCode();

    public abstract String phoneNumber();

    public abstract double latitude();

    public abstract double longitude();

    public abstract double distanceToUser();

    public abstract boolean supportDelivery();

    public abstract boolean supportPickUp();

    public abstract boolean isOnlineCommerceEnabled();

    public abstract String lockerType();

    public abstract String name();

    private static final String VLOCKER_PRIVATE = "Private";
    private static final String VLOCKER_PUBLIC = "Public";

    /**
     * True for a lockerType of Public or Private in any letter case, for example PUBLIC or
     * private; null, empty, or any other value such as Other gives false.
     */
    public boolean isVLocker() {
        return !SCRATCHStringUtils.isNullOrEmpty(lockerType()) && (lockerType().equalsIgnoreCase(VLOCKER_PUBLIC) || isPrivateVLocker());
    }

    public boolean isPrivateVLocker() {
        // The null-or-empty check runs before equalsIgnoreCase, so a null lockerType returns false
        // instead of throwing.
        if (!SCRATCHStringUtils.isNullOrEmpty(lockerType())) {
            return lockerType().equalsIgnoreCase(VLOCKER_PRIVATE);
        }

        return false;
    }
}
