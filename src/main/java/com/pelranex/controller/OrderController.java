/*
 * Declares order-history access: past orders fetched by page number as groups, one order's detail
 * by id, and a synchronous derivation of price validity data from an order detail the caller
 * already holds.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;

import java.util.List;

public interface OrderController {
    @ObjectiveCName("pastOrders:")
    SCRATCHObservable<CallbackResultViewData<List<OrderGroupViewData>>> getPastOrders(int page);

    @ObjectiveCName("orderDetail:")
    SCRATCHObservable<CallbackResultViewData<OrderDetailViewData>> getOrderDetail(String orderId);

    /**
     * Works on a detail already obtained, for example from getOrderDetail, and returns directly
     * instead of through an observable.
     */
    @ObjectiveCName("priceValidityViewData:")
    PriceValidityViewData getPriceValidityViewData(OrderDetailViewData orderDetail);
}
