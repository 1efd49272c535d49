/*
 * Category-keyed, named group of shopping list items. It uses raw Comparable, so compareTo takes
 * Object and an implementation must cast; isContentDifferent compares two groups.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

public interface ShoppingListItemGroupViewData extends Serializable, Comparable {
    @ObjectiveCName("categoryId")
    String getCategoryId();

    @ObjectiveCName("name")
    String getName();

    @ObjectiveCName("shoppingListItems")
    List<ShoppingListItemViewData> getShoppingListItems();

    @ObjectiveCName("isContentDifferentFrom:")
    boolean isContentDifferent(final ShoppingListItemGroupViewData otherShoppingListItemGroupViewData);
}
