/*
 * Turns one removed cart item into two display strings at construction, so the view never sees a
 * null name or an unformatted price, and rows that show the same strings are equal.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.model.productavailability.CartProductsAvailabilityItemRemoved;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityItemRemovedViewData;
import com.pelranex.service.CurrencyFormatter;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A removed product: its name and its price formatted as currency.
 */
public class CheckoutProductsAvailabilityItemRemovedViewDataImpl extends InjectableViewData implements CheckoutProductsAvailabilityItemRemovedViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient CurrencyFormatter currencyFormatter;
    private final String productName;
    private final String productPrice;

    public CheckoutProductsAvailabilityItemRemovedViewDataImpl(@Nonnull CartProductsAvailabilityItemRemoved itemRemoved) {
        // A missing name becomes an empty string. This keeps the getter's non-null promise and
        // lets equals call productName.equals without a null check, so a null name and an empty
        // name give equal rows.
        this.productName = itemRemoved.name() == null ? "" : itemRemoved.name();
        this.productPrice = currencyFormatter.formatCurrency(itemRemoved.price());
    }

    @Nonnull
    @Override
    public String getProductName() {
        return productName;
    }

    @Nonnull
    @Override
    public String getProductPrice() {
        return productPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutProductsAvailabilityItemRemovedViewDataImpl that = (CheckoutProductsAvailabilityItemRemovedViewDataImpl) o;
        // Comparison is on the formatted strings, not the raw price, so two prices the formatter
        // renders alike count as equal.
        return productName.equals(that.productName) && productPrice.equals(that.productPrice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productName, productPrice);
    }
}
