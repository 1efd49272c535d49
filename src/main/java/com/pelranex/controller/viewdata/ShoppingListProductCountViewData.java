/*
 * Links a product to its favourite list name and count and its shopping cart count;
 * isContentDifferent compares two instances.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface ShoppingListProductCountViewData {
    @Nonnull
    @ObjectiveCName("product")
    ProductViewData getProduct();

    @Nonnull
    @ObjectiveCName("favouriteListName")
    String getFavouriteListName();

    @ObjectiveCName("favouriteListCount")
    int getFavouriteListCount();

    @ObjectiveCName("shoppingCartCount")
    int getShoppingCartCount();

    /**
     * Objective-C selector is isContentDifferent:, not isContentDifferentFrom: as in the other
     * list view data.
     */
    @ObjectiveCName("isContentDifferent:")
    boolean isContentDifferent(ShoppingListProductCountViewData other);
}
