/*
 * Compares an earlier and a later cart by the line items of each cart's first shipment, matched by
 * product id. An earlier item with no later match is reported as removed, with its quantity and
 * price. One whose price differs is reported with both prices. Items found only in the later cart
 * are not reported.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.model.Cart;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.model.productavailability.CartProductsAvailabilityChangesImpl;
import com.pelranex.model.productavailability.CartProductsAvailabilityItemRemovedImpl;
import com.pelranex.model.productavailability.CartProductsAvailabilityPriceChangedImpl;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * What happened to a cart's products between two versions of it: the line items that are gone
 * (with the quantity and unit price they had) and those whose unit price changed.
 */
public final class ProductAvailabilityUtil {

    private ProductAvailabilityUtil() {
    }

    /**
     * Line items are matched by product id. A missing cart counts as an empty one.
     */
    public static CartProductsAvailabilityChanges calculateCartChanges(@Nullable Cart initialCart, @Nullable Cart actualCart) {
        // Later items keyed by product id; if two items share an id, the last one put wins.
        final Map<String, Cart.Shipment.LineItemDetail> actualItems = new HashMap<>();
        for (Cart.Shipment.LineItemDetail item : lineItems(actualCart)) {
            actualItems.put(item.productId(), item);
        }

        final CartProductsAvailabilityChangesImpl.Builder changes = new CartProductsAvailabilityChangesImpl.Builder();
        for (Cart.Shipment.LineItemDetail initialItem : lineItems(initialCart)) {
            final Cart.Shipment.LineItemDetail actualItem = actualItems.get(initialItem.productId());
            // An earlier item priced 3.49 with no later item of its id becomes a removal carrying
            // its quantity and 3.49.
            if (actualItem == null) {
                changes.addItemsRemovedElement(new CartProductsAvailabilityItemRemovedImpl.Builder()
                        .name(name(initialItem))
                        .quantity(initialItem.quantity())
                        .price(initialItem.currentPrice())
                        .build());
            } else if (Double.compare(initialItem.currentPrice(), actualItem.currentPrice()) != 0) {
                // Double.compare treats equal prices as unchanged; 2.99 then 3.19 gives oldPrice
                // 2.99 and newPrice 3.19, named after the later item.
                changes.addPriceChangedElement(new CartProductsAvailabilityPriceChangedImpl.Builder()
                        .name(name(actualItem))
                        .oldPrice(initialItem.currentPrice())
                        .newPrice(actualItem.currentPrice())
                        .build());
            }
        }
        return changes.build();
    }

    private static Iterable<Cart.Shipment.LineItemDetail> lineItems(@Nullable Cart cart) {
        if (cart == null) {
            return java.util.Collections.emptyList();
        }
        // Only the first shipment counts; when it is null the cart yields no items.
        final Cart.Shipment shipment = SCRATCHCollectionUtils.first(cart.shipments());
        return shipment == null ? java.util.Collections.<Cart.Shipment.LineItemDetail>emptyList() : SCRATCHCollectionUtils.nullSafe(shipment.lineItems());
    }

    @Nullable
    private static String name(Cart.Shipment.LineItemDetail item) {
        // The product summary's display name comes first, then the property bag's full display
        // name, else null.
        if (item.productSummary() != null && item.productSummary().displayName() != null) {
            return item.productSummary().displayName();
        }
        return item.propertyBag() == null ? null : item.propertyBag().fullDisplayName();
    }
}
