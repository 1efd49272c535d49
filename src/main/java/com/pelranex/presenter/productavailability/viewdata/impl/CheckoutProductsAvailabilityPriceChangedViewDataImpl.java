/*
 * Turns one repriced cart item into three display strings at construction: the name, with null
 * read as empty, and the old and new prices, each formatted by the same currency formatter.
 * Equality and hashing work on those strings alone.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.model.productavailability.CartProductsAvailabilityPriceChanged;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityPriceChangedViewData;
import com.pelranex.service.CurrencyFormatter;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A repriced product: its name and its old and new prices formatted as currency.
 */
public class CheckoutProductsAvailabilityPriceChangedViewDataImpl extends InjectableViewData implements CheckoutProductsAvailabilityPriceChangedViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient CurrencyFormatter currencyFormatter;
    private final String productName;
    private final String oldPrice;
    private final String newPrice;

    public CheckoutProductsAvailabilityPriceChangedViewDataImpl(@Nonnull CartProductsAvailabilityPriceChanged priceChanged) {
        // Since a null name is stored as "", a null name and an empty name give equal rows, and
        // equals needs no null checks.
        this.productName = priceChanged.name() == null ? "" : priceChanged.name();
        this.oldPrice = currencyFormatter.formatCurrency(priceChanged.oldPrice());
        this.newPrice = currencyFormatter.formatCurrency(priceChanged.newPrice());
    }

    @Nonnull
    @Override
    public String getProductName() {
        return productName;
    }

    @Nonnull
    @Override
    public String getOldPrice() {
        return oldPrice;
    }

    @Nonnull
    @Override
    public String getNewPrice() {
        return newPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to one
        // of this class.
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutProductsAvailabilityPriceChangedViewDataImpl that = (CheckoutProductsAvailabilityPriceChangedViewDataImpl) o;
        // Old and new price are compared in their own slots, so a rise from A to B differs from a
        // fall from B to A.
        return productName.equals(that.productName) && oldPrice.equals(that.oldPrice) && newPrice.equals(that.newPrice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productName, oldPrice, newPrice);
    }
}
