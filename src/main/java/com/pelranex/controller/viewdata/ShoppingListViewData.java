/*
 * Summary of one shopping list: list id, identifier, name, item count and favorite, shopping cart
 * and placeholder flags. Being Comparable to other lists, a collection of them can be sorted, and
 * isContentDifferent compares two lists.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface ShoppingListViewData extends Serializable, Comparable<ShoppingListViewData> {
    boolean isFavorite();

    @ObjectiveCName("listId")
    String getListId();

    @ObjectiveCName("identifier")
    String getIdentifier();

    @ObjectiveCName("name")
    String getName();

    @ObjectiveCName("itemCount")
    int getItemCount();

    @ObjectiveCName("isShoppingCart")
    boolean isShoppingCart();

    @ObjectiveCName("isPlaceholder")
    boolean isPlaceholder();

    @ObjectiveCName("isContentDifferentFrom:")
    boolean isContentDifferent(final ShoppingListViewData other);
}
