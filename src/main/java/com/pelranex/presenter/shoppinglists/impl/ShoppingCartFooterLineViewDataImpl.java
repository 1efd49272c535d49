/*
 * Holds one immutable footer line of the shopping cart: the title and amount are stored as given,
 * already formatted, and sticky is a plain flag. Equality and hashing cover all three values.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * One footer line: a title, its formatted amount, and whether it stays shown when the footer is
 * collapsed.
 */
public class ShoppingCartFooterLineViewDataImpl implements ShoppingCartFooterLineViewData {
    private final String title;
    private final String amount;
    private final boolean sticky;

    /**
     * Values are kept as passed; nothing here formats the amount or checks it.
     */
    public ShoppingCartFooterLineViewDataImpl(@Nonnull String title, @Nonnull String amount, boolean sticky) {
        this.title = title;
        this.amount = amount;
        this.sticky = sticky;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public boolean isSticky() {
        return sticky;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShoppingCartFooterLineViewDataImpl that = (ShoppingCartFooterLineViewDataImpl) o;
        // Lines with the same title and amount but different sticky flags are not equal, and their
        // hashes are computed from different inputs.
        return sticky == that.sticky && Objects.equals(title, that.title) && Objects.equals(amount, that.amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, amount, sticky);
    }
}
