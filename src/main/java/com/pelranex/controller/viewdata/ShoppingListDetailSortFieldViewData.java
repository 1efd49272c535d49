/*
 * Pairs a display name with the ShoppingListDetailViewData.SortField it stands for, so the shown
 * text and the applied sort stay linked.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface ShoppingListDetailSortFieldViewData extends Serializable {
    @ObjectiveCName("displayName")
    String getDisplayName();

    @ObjectiveCName("associatedSortField")
    ShoppingListDetailViewData.SortField getAssociatedSortField();
}
