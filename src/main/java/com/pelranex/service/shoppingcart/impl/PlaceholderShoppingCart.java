/*
 * A Cart whose accessors each return a fixed value and hold no state. Every money total and the
 * item count are 0, and every list is empty. The id, name and scope id are "temporary", and the
 * status is "unknown". Culture and billing currency are pinned to "fr" and "CAD". The dates,
 * creator fields, cart type, customer, order location and property bag return null, so callers
 * reading them must handle null.
 */
package com.pelranex.service.shoppingcart.impl;

import com.pelranex.model.Cart;
import com.pelranex.model.ProductPriceResponse;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class PlaceholderShoppingCart extends Cart {

    @Override
    public String cartType() {
        return null;
    }

    @Override
    public String created() {
        return null;
    }

    @Override
    public String createdBy() {
        return null;
    }

    @Override
    public String cultureName() {
        // Fixed no matter which language is active, so a caller formatting this cart always gets
        // the French culture and, below, Canadian-dollar billing.
        return "fr";
    }

    @Override
    public double additionalFeeTotal() {
        return 0;
    }

    @Override
    public double adjustmentTotal() {
        return 0;
    }

    @Override
    public String billingCurrency() {
        return "CAD";
    }

    @Override
    public Customer customer() {
        return null;
    }

    @Override
    public String customerId() {
        return null;
    }

    @Override
    public double discountTotal() {
        return 0;
    }

    @Override
    public double fulfillmentCost() {
        return 0;
    }

    @Override
    public double fulfillmentCostWithoutDiscount() {
        return 0;
    }

    @Override
    public double fulfillmentLevelDiscountTotal() {
        return 0;
    }

    @Override
    public String id() {
        // id(), name() and scopeId() all return the same "temporary" string, so any two instances
        // of this class share one identity.
        return "temporary";
    }

    @Override
    public boolean isShoppingCart() {
        return true;
    }

    @Override
    public int itemCount() {
        return 0;
    }

    @Override
    public String lastModified() {
        return null;
    }

    @Override
    public String lastModifiedBy() {
        return null;
    }

    @Override
    public double lineItemLevelDiscount() {
        return 0;
    }

    @Override
    public double lineItemsTotal() {
        return 0;
    }

    @Override
    public double lineItemsTotalWithoutDiscount() {
        return 0;
    }

    @Override
    public double merchandiseTotal() {
        return 0;
    }

    @Override
    public String name() {
        return "temporary";
    }

    @Override
    public OrderLocation orderLocation() {
        return null;
    }

    @Override
    public CartPropertyBag propertyBag() {
        return null;
    }

    @Override
    public String scopeId() {
        return "temporary";
    }

    @Override
    public List<ProductPriceResponse> prices() {
        // Collections.emptyList() is immutable, so adding to prices(), coupons(), shipments() or
        // payments() throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public List<Coupon> coupons() {
        return Collections.emptyList();
    }

    @Override
    public List<Shipment> shipments() {
        return Collections.emptyList();
    }

    @Override
    public List<Payment> payments() {
        return Collections.emptyList();
    }

    @Nonnull
    @Override
    public List<ShipmentSummary> shipmentSummaries() {
        // An empty list keeps the @Nonnull contract on shipmentSummaries(), unlike the object
        // accessors above, which return null.
        return Collections.emptyList();
    }

    @Override
    public double shipmentLevelDiscountTotal() {
        return 0;
    }

    @Override
    public String status() {
        return "unknown";
    }

    @Override
    public double subTotal() {
        return 0;
    }

    @Override
    public double subTotalDiscount() {
        return 0;
    }

    @Override
    public double taxTotal() {
        return 0;
    }

    @Override
    public double total() {
        return 0;
    }
}
