/*
 * One shopping list entry whose getType says product or keyword, with a getter for each kind. It
 * also carries a checked flag, a unique id and isContentDifferent for comparing two entries.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface ShoppingListItemViewData extends Serializable {
    enum Type {
        product,
        keyword
    }

    @ObjectiveCName("checked")
    boolean isChecked();

    @ObjectiveCName("type")
    Type getType();

    @ObjectiveCName("productViewData")
    ShoppingListItemProductViewData getProductViewData();

    @ObjectiveCName("keywordViewData")
    ShoppingListItemKeywordViewData getKeywordViewData();

    @ObjectiveCName("uniqueId")
    String getUniqueId();

    @ObjectiveCName("isContentDifferentFrom:")
    boolean isContentDifferent(final ShoppingListItemViewData otherShoppingListItemViewData);
}
