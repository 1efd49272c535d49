/*
 * Read-only, serializable detail of one order: its title, item groups, pickup-or-delivery type,
 * subtotal, fee lines and total as display strings, with Objective-C selector names set by
 * @ObjectiveCName for J2ObjC.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

public interface OrderDetailViewData extends Serializable {
    /**
     * Lowercase constants, so name() returns "pickup" or "delivery" exactly as written.
     */
    enum Type {
        pickup,
        delivery
    }

    @ObjectiveCName("title")
    String getTitle();

    @ObjectiveCName("shoppingListItemGroups")
    List<ShoppingListItemGroupViewData> getShoppingListItemGroups();

    @ObjectiveCName("type")
    Type getType();

    @ObjectiveCName("subTotal")
    String getSubTotal();

    @ObjectiveCName("shareableVersion")
    String getShareableVersion();

    @ObjectiveCName("feeList")
    List<FeeLineViewData> getFeeList();

    @ObjectiveCName("total")
    String getTotal();

    /**
     * One label and value string pair per fee, as returned in getFeeList.
     */
    interface FeeLineViewData extends Serializable {
        @ObjectiveCName("label")
        String getLabel();

        @ObjectiveCName("value")
        String getValue();
    }
}
