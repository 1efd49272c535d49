/*
 * Serializable view of online-order slot data: the store, its delivery and pick-up TimeSlot lists,
 * and the user's coordinates. OnlineOrderTimeSlotImpl is the mutable implementation, with a
 * builder.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.model.Coordinates;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.timeslots.TimeSlot;

import java.io.Serializable;
import java.util.List;

public interface OnlineOrderTimeSlot extends Serializable {
    @ObjectiveCName("store")
    StoreDetailOverture getStore();

    @ObjectiveCName("deliveries")
    List<TimeSlot> getDeliveries();

    @ObjectiveCName("pickUps")
    List<TimeSlot> getPickUps();

    @ObjectiveCName("userPosition")
    Coordinates getUserPosition();
}
