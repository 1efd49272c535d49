/*
 * Holds a removed cart item as a mutable CartProductsAvailabilityItemRemoved with a name, an int
 * quantity and a double price. copyFrom assigns all three values and backs the copy constructor,
 * newCopy and builder(copy), while the Builder sets values on one instance and returns that
 * instance from build. equals and hashCode use the same three values, treating the price by its
 * bit pattern so the two stay consistent.
 */
package com.pelranex.model.productavailability;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * A version of the CartProductsAvailabilityItemRemoved model which can be instantiated and dynamically modified.
 */
public class CartProductsAvailabilityItemRemovedImpl implements CartProductsAvailabilityItemRemoved, SCRATCHMutableCopyable<CartProductsAvailabilityItemRemoved> {

    String name;
    /**
     * Primitive fields start at 0 and 0.0 rather than null, so an empty instance or a builder
     * value never set reads as zero.
     */
    int quantity;
    double price;

    /**
     * Copy constructor.
     */
    public CartProductsAvailabilityItemRemovedImpl(CartProductsAvailabilityItemRemoved copy) {
        this();
        copyFrom(copy);
    }

    /**
     * Empty constructor.
     */
    public CartProductsAvailabilityItemRemovedImpl() {

    }

    @Override
    public String name() {
        return this.name;
    }

    @Override
    public int quantity() {
        return this.quantity;
    }

    @Override
    public double price() {
        return this.price;
    }

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setQuantity:")
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @ObjectiveCName("setPrice:")
    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        CartProductsAvailabilityItemRemoved that = (CartProductsAvailabilityItemRemoved) o;

        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (quantity() != that.quantity()) return false;
        // Double.compare rather than ==, so NaN prices count as equal and 0.0 and -0.0 count as
        // different, which matches the bit-based hash below.
        if (Double.compare(price(), that.price()) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: name null, quantity 2, price 0.0; the name step gives 0, the quantity step
        // gives 2, and 0.0 has all bits clear so the price step gives 31 times 2, for a hash of
        // 62.
        int result = 0;
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + quantity();
        long temp = Double.doubleToLongBits(price());
        // Folds the 64-bit pattern into an int by XORing its high half into its low half before
        // the cast drops the high bits.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "CartProductsAvailabilityItemRemoved{" +
                "name=" + this.name +
                ", quantity=" + this.quantity +
                ", price=" + this.price +
                '}';
    }

    @Nonnull
    public CartProductsAvailabilityItemRemoved validateNonnull() {
        List<String> missingFields = new ArrayList<String>();

        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public CartProductsAvailabilityItemRemovedImpl newCopy() {
        return new CartProductsAvailabilityItemRemovedImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CartProductsAvailabilityItemRemoved copy) {
        this.name = copy.name();
        // Values are assigned directly; a null copy throws NullPointerException at the first
        // accessor call.
        this.quantity = copy.quantity();
        this.price = copy.price();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CartProductsAvailabilityItemRemoved copy) {
        return new Builder(copy);
    }

    /**
     * Hook for applying default values; returns this instance unchanged.
     */
    public CartProductsAvailabilityItemRemovedImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * build hands back this same object, so later builder calls still change the returned
         * item.
         */
        private final CartProductsAvailabilityItemRemovedImpl instance;

        public Builder() {
            this.instance = new CartProductsAvailabilityItemRemovedImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CartProductsAvailabilityItemRemoved copy) {
            this.instance = new CartProductsAvailabilityItemRemovedImpl(copy);
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            this.instance.setName(name);
            return this;
        }

        @ObjectiveCName("quantity:")
        public Builder quantity(int quantity) {
            this.instance.setQuantity(quantity);
            return this;
        }

        @ObjectiveCName("price:")
        public Builder price(double price) {
            this.instance.setPrice(price);
            return this;
        }

        @Nonnull
        public CartProductsAvailabilityItemRemovedImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
