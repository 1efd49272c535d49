/*
 * Serializable summary of a store that can deliver, giving its name, delivery fee and location as
 * text; distance is the only value that may be null.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface NearestStoreForDeliveryViewData extends Serializable {

    @ObjectiveCName("name")
    @Nonnull
    String getName();

    @ObjectiveCName("distance")
    @Nullable
    String getDistance();

    @ObjectiveCName("deliveryFee")
    @Nonnull
    String getDeliveryFee();

    @ObjectiveCName("location")
    @Nonnull
    String getLocation();
}
