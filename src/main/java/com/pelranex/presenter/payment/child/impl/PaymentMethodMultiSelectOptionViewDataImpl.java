/*
 * Holds an immutable payment type option with value equality over all three fields. Two options
 * built from the same provider name, label and availability are equal and hash alike.
 */
package com.pelranex.presenter.payment.child.impl;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A payment type option: the provider name it maps to, its label, and whether the checkout offers
 * it.
 */
public class PaymentMethodMultiSelectOptionViewDataImpl implements PaymentMethodMultiSelectOptionViewData {
    private final String paymentTypeProviderName;
    private final String displayName;
    private final boolean available;

    public PaymentMethodMultiSelectOptionViewDataImpl(@Nonnull String paymentTypeProviderName, @Nonnull String displayName, boolean available) {
        this.paymentTypeProviderName = paymentTypeProviderName;
        this.displayName = displayName;
        this.available = available;
    }

    @Nonnull
    @Override
    public String getPaymentTypeProviderName() {
        return paymentTypeProviderName;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        PaymentMethodMultiSelectOptionViewDataImpl that = (PaymentMethodMultiSelectOptionViewDataImpl) o;
        // The strings are dereferenced without null checks, relying on the @Nonnull constructor
        // arguments.
        return available == that.available && paymentTypeProviderName.equals(that.paymentTypeProviderName) && displayName.equals(that.displayName);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps the two consistent for sets
        // and maps.
        return Objects.hash(paymentTypeProviderName, displayName, available);
    }
}
