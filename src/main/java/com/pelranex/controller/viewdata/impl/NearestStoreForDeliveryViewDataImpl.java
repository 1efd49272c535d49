/*
 * Builds display text for the nearest delivery store once, at construction, from the store model
 * and localized strings. The name, formatted address, optional localized distance and localized
 * fee are then held as final fields. Equality and hashing use all four strings.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NearestStoreForDelivery;

import java.text.DecimalFormat;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class NearestStoreForDeliveryViewDataImpl implements NearestStoreForDeliveryViewData {
    private final String name;
    private final String location;
    private final @Nullable String distance;
    private final String deliveryFee;

    public NearestStoreForDeliveryViewDataImpl(NearestStoreForDelivery store, LocalizedStringSource localizedStringSource) {
        this.name = store.name();
        // Builds the address as "line, city," then a line break, then "province, postal code".
        this.location = store.addressMain().line() + ", " + store.addressMain().city() + ",\n" + store.addressMain().province() + ", " + store.addressMain().displayPostalCode();

        // With no distance, getDistance returns null rather than a label.
        if(store.distanceInKm() != null) {
            // Shows at most two decimals and drops trailing zeros: 3.456 gives "3.46" and 2.0
            // gives "2". The number is then placed in the localized kilometre string.
            String distance = new DecimalFormat("#.##").format(store.distanceInKm());
            this.distance = localizedStringSource.get(LocalizedString.STORE_DISTANCE_KM, distance);
        }else {
            this.distance = null;
        }

        this.deliveryFee = localizedStringSource.get(LocalizedString.FEES, store.deliveryFee());
    }

    @Override
    @Nonnull
    public String getName() {
        return name;
    }

    @Override
    @Nonnull
    public String getLocation() {
        return location;
    }

    @Override
    @Nullable
    public String getDistance() {
        return distance;
    }

    @Override
    @Nonnull
    public String getDeliveryFee() {
        return deliveryFee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NearestStoreForDeliveryViewDataImpl that = (NearestStoreForDeliveryViewDataImpl) o;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(location, that.location)) return false;
        if (!Objects.equals(distance, that.distance)) return false;
        return Objects.equals(deliveryFee, that.deliveryFee);
    }

    /**
     * Only distance may be null; the other three are non-null by the class default and are hashed
     * directly.
     */
    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + location.hashCode();
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + deliveryFee.hashCode();
        return result;
    }
}
