package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.model.Order;

/**
 * Turns the current shopping cart into an order.
 */
public interface OrderService {
    SCRATCHPromise<Order> completeCheckout();
}
