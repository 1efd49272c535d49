/*
 * Callbacks the order history screen reports to: when an order row is clicked, and when a page of
 * grouped orders has finished loading.
 */
package com.pelranex.order;

import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.OrderViewData;

import java.util.List;

public interface OrderHistoryListener {
    void onOrderClicked(OrderViewData orderViewData);
    void onOrderHistoryLoaded(List<OrderGroupViewData> result);

}
