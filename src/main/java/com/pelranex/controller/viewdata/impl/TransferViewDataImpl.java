/*
 * Pairs a shopping list with an optional message for a transfer view. hasMessage checks only
 * whether the message is non-null, so an empty string still counts as a message.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.TransferViewData;

public class TransferViewDataImpl implements TransferViewData {

    private ShoppingListViewData shoppingList;
    private String message;

    public TransferViewDataImpl(ShoppingListViewData shoppingList, String message) {
        this.shoppingList = shoppingList;
        this.message = message;
    }

    @Override
    public ShoppingListViewData getShoppingList() {
        return shoppingList;
    }

    @Override
    public boolean hasMessage() {
        return message != null;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
