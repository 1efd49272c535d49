/*
 * Keyword entry of a shopping list item: display name, category and a placeholder flag.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface ShoppingListItemKeywordViewData extends Serializable {
    boolean isPlaceholder();

    @ObjectiveCName("displayName")
    String getDisplayName();

    @ObjectiveCName("category")
    String getCategory();
}
