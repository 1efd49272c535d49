/*
 * Builds the price validity view data for a cart. A shopping cart whose first shipment has a
 * scheduled begin date gets the Thursday-to-Wednesday period around that date; any other cart gets
 * the view data from ValidityPeriodService.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.impl.PriceValidityViewDataImpl;
import com.pelranex.model.Cart;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;

import java.util.Date;

public class PriceValidityUtil {
    @SuppressWarnings("Duplicates")
    public static PriceValidityViewData createPriceValidityViewDataFromCart(Cart cart, DateFormatter dateFormatter, ValidityPeriodService validityPeriodService, String timeZone) {
        // The checks run in this order because each later one reads the first shipment; a null
        // shipment or an empty begin date falls back to the service.
        if (cart.isShoppingCart() && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && SCRATCHStringUtils.isNotEmpty(cart.shipments().get(0).fulfillmentScheduledTimeBeginDate())) {
            // Both bounds come from the same begin date, so start is that period's Thursday 8:00
            // AM and end is its Wednesday 11:59:59 PM in timeZone.
            Date start = DateUtil.getPeriodStartDate(dateFormatter.parseDate(cart.shipments().get(0).fulfillmentScheduledTimeBeginDate()), timeZone);
            Date end = DateUtil.getPeriodEndDate(dateFormatter.parseDate(cart.shipments().get(0).fulfillmentScheduledTimeBeginDate()), timeZone);
            // Keeps the part of the location name after its first dash; without an order location
            // the store name is null.
            String sanitizedStoreName = cart.orderLocation() == null ? null : StoreUtil.sanitizeStoreName(cart.orderLocation().name(), StoreUtil.StoreNumberPosition.BEFORE);
            return new PriceValidityViewDataImpl(start, end, sanitizedStoreName, timeZone);
        } else {
            return validityPeriodService.createPriceValidityViewData();
        }
    }
}
