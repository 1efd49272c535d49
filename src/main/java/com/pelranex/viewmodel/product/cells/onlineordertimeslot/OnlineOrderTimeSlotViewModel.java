/*
 * Abstract store entry view model exposing a store name, two address-line labels and a distance
 * label. It also exposes two OnlineOrderTimeSlotAvailabilityViewModel values, pickUp and delivery.
 * Each ObjectiveCName annotation gives the translated Objective-C method the name without the get
 * prefix.
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

public abstract class OnlineOrderTimeSlotViewModel implements ObservableViewModel {
    @ObjectiveCName("storeName")
    public abstract LabelViewModel getStoreName();

    @ObjectiveCName("addressLineWithNameAndCity")
    public abstract LabelViewModel getAddressLineWithNameAndCity();

    @ObjectiveCName("addressLineWithProvinceAndPostalCode")
    public abstract LabelViewModel getAddressLineWithProvinceAndPostalCode();

    @ObjectiveCName("distance")
    public abstract LabelViewModel getDistance();

    @ObjectiveCName("pickUp")
    public abstract OnlineOrderTimeSlotAvailabilityViewModel pickUp();

    @ObjectiveCName("delivery")
    public abstract OnlineOrderTimeSlotAvailabilityViewModel delivery();
}
