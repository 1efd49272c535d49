/*
 * Summary of one order with its date, item count, price, location with its label and store name,
 * plus getOrderDetailViewData for the full detail.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface OrderViewData extends Serializable {
    @ObjectiveCName("date")
    String getDate();

    /**
     * A primitive int, so unlike the String getters it has no null case.
     */
    @ObjectiveCName("itemCount")
    int getItemCount();

    @ObjectiveCName("price")
    String getPrice();

    @ObjectiveCName("location")
    String getLocation();

    @ObjectiveCName("locationLabel")
    String getLocationLabel();

    @ObjectiveCName("orderDetailViewData")
    OrderDetailViewData getOrderDetailViewData();

    @ObjectiveCName("storeName")
    String getStoreName();
}
