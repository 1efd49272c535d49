/*
 * Serializable detail of one shopping list: items, their products, item groups, header title and
 * value, a shareable text version and an optional coupon. It also gives the available sort fields,
 * the one in use, and flags for keywords, products and whether every item is checked.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface ShoppingListDetailViewData extends Serializable {
    @Nonnull
    @ObjectiveCName("shoppingListItems")
    List<ShoppingListItemViewData> getShoppingListItems();

    @Nonnull
    @ObjectiveCName("products")
    List<ProductViewData> getProducts();

    @Nonnull
    @ObjectiveCName("availableSortFields")
    List<ShoppingListDetailSortFieldViewData> getAvailableSortFields();

    @Nonnull
    @ObjectiveCName("sortField")
    ShoppingListDetailSortFieldViewData getSortField();

    @Nonnull
    @ObjectiveCName("headerTitle")
    String getHeaderTitle();

    @Nonnull
    @ObjectiveCName("headerValue")
    String getHeaderValue();

    @Nonnull
    @ObjectiveCName("shareableVersion")
    String getShareableVersion();

    @Nonnull
    @ObjectiveCName("shoppingListItemGroups")
    List<ShoppingListItemGroupViewData> getShoppingListItemGroups();

    @Nullable
    @ObjectiveCName("coupon")
    CouponViewData getCoupon();

    boolean hasNewKeyword();

    boolean hasKeywords();

    boolean hasProducts();

    boolean isAllChecked();

    /**
     * Three sort orders; the trailing comma after Categories is legal Java.
     */
    @ParametersAreNonnullByDefault
    enum SortField {
        AtoZ,
        StoreLayout,
        Categories,
    }
}
