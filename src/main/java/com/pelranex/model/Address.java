/*
 * Read-only shape of an address that AddressMapper converts to and from JSON. The id, second line,
 * notes and property bag are annotated as nullable, and the bag's one value is an optional
 * IntegerAttribute keyed as AddressId.
 */
package com.pelranex.model;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Address extends Serializable {
    @Nullable String id();
    @Nonnull String name();
    @Nonnull String city();
    @Nonnull String countryCode();
    @Nonnull String firstName();
    @Nonnull String lastName();
    @Nonnull String email();
    @Nonnull String postalCode();
    @Nonnull String phoneNumber();
    @Nonnull String phoneExtension();
    @Nonnull String regionCode();
    boolean isPreferredBilling();
    boolean isPreferredShipping();
    @Nonnull String line1();
    @Nullable String line2();
    @Nullable String notes();
    double latitude();
    double longitude();
    @Nullable PropertyBag propertyBag();

    interface PropertyBag extends Serializable {
        @Nullable IntegerAttribute addressId();
    }
}
