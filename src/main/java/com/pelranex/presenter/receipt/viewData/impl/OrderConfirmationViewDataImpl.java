/*
 * Copies what the receipt needs out of a placed order in the constructor. That is the order number
 * and the cart total, plus the first shipment's address, fulfillment method and scheduled begin
 * and end dates. The fields are final and the getters only return them, so the view data stays
 * fixed whatever happens to the order afterwards.
 */
package com.pelranex.presenter.receipt.viewData.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.Order;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Reads the order number and the total, address, method and schedule of its cart's first
 * shipment once, so the receipt does not need the order itself.
 */
public class OrderConfirmationViewDataImpl implements OrderConfirmationViewData {
    private final String orderNumber;
    private final double total;
    @Nullable
    private final Address address;
    @Nullable
    private final FulfillmentMethod fulfillmentMethod;
    @Nullable
    private final String fulfillmentBeginDate;
    @Nullable
    private final String fulfillmentEndDate;

    public OrderConfirmationViewDataImpl(@Nonnull Order order) {
        this.orderNumber = order.orderNumber();
        Cart cart = order.cart();
        // Only the first shipment is read and any further ones are ignored. A missing cart yields
        // no shipment, and so does a cart for which firstOrNull gives null.
        Cart.Shipment shipment = cart == null ? null : SCRATCHCollectionUtils.firstOrNull(cart.shipments());
        // With no cart the total is 0, and every shipment field below is null when there is no
        // shipment. For example, an order whose cart has no shipment keeps its total but gets a
        // null address, method and dates.
        this.total = cart == null ? 0 : cart.total();
        this.address = shipment == null ? null : shipment.address();
        this.fulfillmentMethod = shipment == null ? null : shipment.fulfillmentMethod();
        this.fulfillmentBeginDate = shipment == null ? null : shipment.fulfillmentScheduledTimeBeginDate();
        this.fulfillmentEndDate = shipment == null ? null : shipment.fulfillmentScheduledTimeEndDate();
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Override
    public double getTotal() {
        return total;
    }

    @Nullable
    @Override
    public Address getAddress() {
        return address;
    }

    @Nullable
    @Override
    public FulfillmentMethod getFulfillmentMethod() {
        return fulfillmentMethod;
    }

    @Nullable
    @Override
    public String getFulfillmentBeginDate() {
        return fulfillmentBeginDate;
    }

    @Nullable
    @Override
    public String getFulfillmentEndDate() {
        return fulfillmentEndDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderConfirmationViewDataImpl that = (OrderConfirmationViewDataImpl) o;
        // Double.compare is used for the total, so 0.0 and -0.0 differ and NaN equals NaN.
        // Objects.equals handles the order number and the nullable fields.
        return Double.compare(that.total, total) == 0 && Objects.equals(orderNumber, that.orderNumber)
                && Objects.equals(address, that.address) && Objects.equals(fulfillmentMethod, that.fulfillmentMethod)
                && Objects.equals(fulfillmentBeginDate, that.fulfillmentBeginDate) && Objects.equals(fulfillmentEndDate, that.fulfillmentEndDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderNumber, total, address, fulfillmentMethod, fulfillmentBeginDate, fulfillmentEndDate);
    }
}
