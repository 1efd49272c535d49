/*
 * Provides the summary row for one past order: total price, creation date, location and store
 * name, item count, and a pickup or delivery label. The service fields are transient and must be
 * filled by the matching injector before the formatting getters run. Delivery is detected from the
 * first shipment's fulfillment method name, and the creation date is parsed once and cached.
 * Selecting the row builds a fresh detail view data from the same order and sort field.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.OrderViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.Order;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.DateUtil;
import com.pelranex.util.StoreUtil;

import java.util.Date;

public class OrderViewDataImpl extends InjectableViewData implements OrderViewData {
    transient CurrencyFormatter currencyFormatter;
    transient LocalizedStringSource localizedStringSource;
    transient ApplicationContext applicationContext;
    transient DateFormatter dateFormatter;

    private Order order;
    /**
     * Kept only to be passed on to the detail view data built in getOrderDetailViewData.
     */
    private final ShoppingListDetailViewData.SortField sortField;

    /**
     * Cache for getCreationDate; null means not yet parsed.
     */
    private Date parsedCreationDate;

    public OrderViewDataImpl(Order order, ShoppingListDetailViewData.SortField sortField) {
        this.order = order;
        this.sortField = sortField;
    }

    @Override
    public String getPrice() {
        if(order != null && order.cart() != null) {
            return currencyFormatter.formatCurrency(order.cart().total());
        }
        return null;
    }

    @Override
    public String getDate() {
        if(order != null) {
            return dateFormatter.formatDate(getCreationDate(), DateUtil.getLocalizedSimpleFormat(applicationContext));
        }
        return null;
    }

    @Override
    public String getLocation() {
        // isDelivery already checks order, cart and first shipment, so the chained calls after it
        // cannot hit a missing shipment.
        if(isDelivery() && order.cart().shipments().get(0).address() != null) {
            return order.cart().shipments().get(0).address().name();
        }

        // Reached for pickup orders and for deliveries without an address, falling back to the
        // store name with its number placed first.
        if(order != null && order.cart() != null && order.cart().orderLocation() != null) {
            return StoreUtil.sanitizeStoreName(order.cart().orderLocation().name(), StoreUtil.StoreNumberPosition.BEFORE);
        }
        return null;
    }

    @Override
    public String getStoreName() {
        if(order != null && order.cart() != null && order.cart().orderLocation() != null) {
            return StoreUtil.sanitizeStoreName(order.cart().orderLocation().name(), StoreUtil.StoreNumberPosition.BEFORE);
        }
        // Returns an empty string, not null, when no store is known, unlike getLocation.
        return "";
    }

    @Override
    public int getItemCount() {
        if(order != null) {
            return order.itemCount();
        }
        return 0;
    }

    @Override
    public String getLocationLabel() {
        // Missing shipment or fulfillment data counts as not delivery here, so such orders get the
        // pickup label.
        if(isDelivery()) {
            return localizedStringSource.get(LocalizedString.ORDER_HISTORY_LOCATION_LABEL_DELIVERY);
        } else {
            return localizedStringSource.get(LocalizedString.ORDER_HISTORY_LOCATION_LABEL_PICKUP);
        }
    }

    private boolean hasShipment() {
        return (order != null && order.cart() != null && order.cart().shipments() != null && !order.cart().shipments().isEmpty() && order.cart().shipments().get(0) != null);
    }

    private boolean isDelivery() {
        // Compares the method's name with "Delivery", whereas the detail view data checks its type
        // against "PickUp", so the two classes can classify the same order differently.
        return hasShipment() && order.cart().shipments().get(0).fulfillmentMethod() != null && "Delivery".equals(order.cart().shipments().get(0).fulfillmentMethod().name());
    }

    @Override
    public OrderDetailViewData getOrderDetailViewData() {
        // A new detail instance is built on every call, so no state is shared between calls.
        return new OrderDetailViewDataImpl(order, sortField);
    }

    private Date getCreationDate() {
        // If parseDate returns null the cache stays empty and parsing is retried on the next call.
        if (parsedCreationDate == null) {
            parsedCreationDate = dateFormatter.parseDate(order.created());
        }
        return parsedCreationDate;
    }
}
