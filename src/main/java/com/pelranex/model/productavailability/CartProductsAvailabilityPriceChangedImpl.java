/*
 * Holds a product name with an old and a new price as a mutable value object. Callers read it
 * through the CartProductsAvailabilityPriceChanged interface and set it through setters or the
 * nested Builder. The copy constructor, newCopy and the copying Builder constructor all go through
 * copyFrom, which reads the three values via the interface accessors, so any implementation can be
 * the source. equals and hashCode compare the same three values, so instances with equal name and
 * prices behave the same as map keys.
 */
package com.pelranex.model.productavailability;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartProductsAvailabilityPriceChangedImpl implements CartProductsAvailabilityPriceChanged,
    SCRATCHMutableCopyable<CartProductsAvailabilityPriceChanged> {

    /**
     * May be null; equals, hashCode and toString each handle a null name.
     */
    String name;

    double oldPrice;

    double newPrice;

    /**
     * Constructs a CartProductsAvailabilityPriceChangedImpl by copying an existing instance.
     */
    public CartProductsAvailabilityPriceChangedImpl(CartProductsAvailabilityPriceChanged cartProductsAvailabilityPriceChanged) {
        // Runs the empty constructor first, then overwrites all three fields from the source; a
        // null source fails inside copyFrom.
        this();
        copyFrom(cartProductsAvailabilityPriceChanged);
    }

    /**
     * Constructs an empty CartProductsAvailabilityPriceChangedImpl.
     */
    public CartProductsAvailabilityPriceChangedImpl() {
    }

    @Override public String name() {
        return name;
    }

    @Override public double oldPrice() {
        return oldPrice;
    }

    @Override public double newPrice() {
        return newPrice;
    }

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setOldPrice:")
    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    @ObjectiveCName("setNewPrice:")
    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    @Override public boolean equals(Object object) {
        if (this == object) return true;
        // Uses getClass rather than instanceof, so a subclass instance or another implementation
        // of the interface is never equal to this one, even with the same values.
        if (object == null || getClass() != object.getClass()) return false;

        CartProductsAvailabilityPriceChanged that = (CartProductsAvailabilityPriceChanged) object;

        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        // Double.compare, unlike ==, treats two NaN prices as equal and 0.0 and -0.0 as different,
        // which matches the doubleToLongBits hashing below.
        if (Double.compare(that.oldPrice(), oldPrice()) != 0) return false;
        if (Double.compare(that.newPrice(), newPrice()) != 0) return false;

        return true;
    }

    @Override public int hashCode() {
        int result;
        long temp;
        // Starts from the name hash, or 0 for a null name, and folds each price's 64 bits into 32
        // by XOR of the high and low halves, multiplying by 31 between steps.
        result = 0 + (name() != null ? name().hashCode() : 0);
        temp = Double.doubleToLongBits(oldPrice());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(newPrice());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        return result;
    }

    @Override public String toString() {
        return "CartProductsAvailabilityPriceChanged{" +
            "name=" + name +
            ", oldPrice=" + oldPrice +
            ", newPrice=" + newPrice +
            "}";
    }

    @Nonnull public CartProductsAvailabilityPriceChanged validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();

        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public CartProductsAvailabilityPriceChangedImpl newCopy() {
        return new CartProductsAvailabilityPriceChangedImpl(this);
    }

    /**
     * Reads through the interface accessors rather than fields, so the source may be any
     * implementation; a null source throws NullPointerException.
     */
    @Override public void copyFrom(@Nonnull CartProductsAvailabilityPriceChanged cartProductsAvailabilityPriceChanged) {
        this.name = cartProductsAvailabilityPriceChanged.name();
        this.oldPrice = cartProductsAvailabilityPriceChanged.oldPrice();
        this.newPrice = cartProductsAvailabilityPriceChanged.newPrice();
    }

    @Nonnull public static Builder builder() {
        return new Builder();
    }

    @Nonnull public static Builder builder(@Nonnull CartProductsAvailabilityPriceChanged product) {
        return new Builder(product);
    }

    public CartProductsAvailabilityPriceChangedImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * Each setter call mutates this single instance and build hands back that same object, so
         * setters called after build also change the object already returned, and repeated build
         * calls return one shared object.
         */
        private final CartProductsAvailabilityPriceChangedImpl instance;

        public Builder() {
            this.instance = new CartProductsAvailabilityPriceChangedImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CartProductsAvailabilityPriceChanged cartProductsAvailabilityPriceChanged) {
            this.instance = new CartProductsAvailabilityPriceChangedImpl(cartProductsAvailabilityPriceChanged);
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @ObjectiveCName("oldPrice:")
        public Builder oldPrice(double oldPrice) {
            instance.setOldPrice(oldPrice);
            return this;
        }

        @ObjectiveCName("newPrice:")
        public Builder newPrice(double newPrice) {
            instance.setNewPrice(newPrice);
            return this;
        }

        @Nonnull
        public CartProductsAvailabilityPriceChangedImpl build() {
            // applyDefaults returns the instance unchanged, so the result is the builder's own
            // object rather than a copy.
            return instance.applyDefaults();
        }
    }
}
