package com.pelranex.presenter.receipt.viewData;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.model.Address;
import com.pelranex.model.carts.FulfillmentMethod;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * What the receipt screen shows of a placed order. It travels from the checkout screens to the
 * receipt, hence Serializable.
 */
public interface OrderConfirmationViewData extends Serializable {
    @ObjectiveCName("orderNumber")
    String getOrderNumber();

    @ObjectiveCName("total")
    double getTotal();

    /**
     * The first shipment's address: where the order is delivered, or picked up.
     */
    @ObjectiveCName("address")
    @Nullable
    Address getAddress();

    @ObjectiveCName("fulfillmentMethod")
    @Nullable
    FulfillmentMethod getFulfillmentMethod();

    @ObjectiveCName("fulfillmentBeginDate")
    @Nullable
    String getFulfillmentBeginDate();

    @ObjectiveCName("fulfillmentEndDate")
    @Nullable
    String getFulfillmentEndDate();
}
