/*
 * Location lookups exposed as non-null observables: the user's position as plain coordinates, and
 * the coordinates for a shipment address wrapped in an operation result, unlike the position.
 */
package com.pelranex.service;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Address;
import com.pelranex.model.Coordinates;

import javax.annotation.Nonnull;

public interface GeolocationService {
    @ObjectiveCName("userPosition")
    @Nonnull
    SCRATCHObservable<Coordinates> getUserPosition();

    @ObjectiveCName("coordinatesForShipmentAddress")
    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Coordinates>> getCoordinatesForShipmentAddress(@Nonnull Address shipmentAddress);
}
