/*
 * Serializable detail of one store: name, province, address, key personnel, store, pickup and
 * delivery schedules, and groups of offered services.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

public interface StoreDetailViewData extends Serializable {
    @ObjectiveCName("name")
    String getName();

    @ObjectiveCName("province")
    String getProvince();

    @ObjectiveCName("address")
    StoreAddressViewData getAddress();

    @ObjectiveCName("keyPersonnels")
    List<PersonnelViewData> getKeyPersonnels();

    @ObjectiveCName("storeSchedule")
    StoreScheduleViewData getStoreSchedule();

    /**
     * Pickup and delivery share StoreScheduleViewData with the store schedule, so code handling
     * one handles all three.
     */
    @ObjectiveCName("pickUpSchedule")
    StoreScheduleViewData getPickUpSchedule();

    @ObjectiveCName("deliverySchedule")
    StoreScheduleViewData getDeliverySchedule();

    @ObjectiveCName("offeredServices")
    List<StoreOfferedServicesGroupViewData> getOfferedServices();
}
