/*
 * Pairs a product with how many of it are in the shopping cart and in one favourite list, along
 * with that list's name. equals and hashCode look only at the product, so two instances for the
 * same product are equal whatever their counts. isContentDifferent also compares both counts and
 * the list name, to detect when the shown numbers change.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListProductCountViewDataImpl implements ShoppingListProductCountViewData {
    private final ProductViewData product;
    private final int shoppingCartCount;
    private final int favouriteListCount;
    private final String favouriteListName;

    public ShoppingListProductCountViewDataImpl(final ProductViewData product, final int shoppingCartCount, final int favouriteCount, final String favouriteListName) {
        this.product = product;
        this.shoppingCartCount = shoppingCartCount;
        this.favouriteListCount = favouriteCount;
        this.favouriteListName = favouriteListName;
    }

    @Override
    @Nonnull
    public ProductViewData getProduct() {
        return product;
    }

    @Override
    public int getShoppingCartCount() {
        return shoppingCartCount;
    }

    @Override
    public int getFavouriteListCount() {
        return favouriteListCount;
    }

    @Override
    @Nonnull
    public String getFavouriteListName() {
        return favouriteListName;
    }

    @Override
    public boolean isContentDifferent(final ShoppingListProductCountViewData other) {
        // The same instance never differs from itself.
        if (this == other) {
            return false;
        }
        // A null value or another class counts as changed.
        if (other == null || getClass() != other.getClass()) {
            return true;
        }

        final ShoppingListProductCountViewDataImpl that = (ShoppingListProductCountViewDataImpl) other;

        if (shoppingCartCount != that.shoppingCartCount) {
            return true;
        }
        if (favouriteListCount != that.favouriteListCount) {
            return true;
        }
        // Uses a null-tolerant comparison: two null products match, while one null and one set do
        // not.
        if (product != null ? !product.equals(that.product) : that.product != null) {
            return true;
        }
        // Compares names the same way, so two null names count as unchanged.
        return !(favouriteListName != null ? favouriteListName.equals(that.favouriteListName) : that.favouriteListName == null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShoppingListProductCountViewDataImpl that = (ShoppingListProductCountViewDataImpl) o;

        // Counts and list name are ignored, so a count change does not affect equality or hashing.
        return product.equals(that.product);
    }

    @Override
    public int hashCode() {
        return product.hashCode();
    }
}
