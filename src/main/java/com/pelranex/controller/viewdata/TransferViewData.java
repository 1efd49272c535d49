/*
 * Pairs a shopping list with a message; hasMessage reports whether the message is present to read.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface TransferViewData {

    @ObjectiveCName(value = "shoppingList")
    ShoppingListViewData getShoppingList();

    boolean hasMessage();

    @ObjectiveCName(value = "message")
    String getMessage();

}
