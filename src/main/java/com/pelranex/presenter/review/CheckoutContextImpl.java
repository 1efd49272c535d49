/*
 * Mutable holder for the checkout context, which here carries only the starting cart, with value
 * equality, copying and a builder. Copies made through the copy constructor, newCopy or copyFrom
 * wrap the source cart in a new CartImpl rather than reusing the same reference. setInitialCart
 * and the builder store the given reference as is. The builder fills one instance and build
 * returns that same instance, so calling builder methods after build still alters the object
 * already returned.
 */
package com.pelranex.presenter.review;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutContextImpl implements CheckoutContext, SCRATCHMutableCopyable<CheckoutContext> {

    /**
     * Starts empty, then takes the source's cart through copyFrom; a null source throws
     * NullPointerException there.
     */
    public CheckoutContextImpl(final CheckoutContext instance) {
        this();
        copyFrom(instance);
    }

    public CheckoutContextImpl() {
    }


    /**
     * Package-private, so code in this package can read or set it without the accessor methods.
     */
    Cart initialCart;

    @Override
    public Cart initialCart() {
        return initialCart;
    }

    @ObjectiveCName("setInitialCart:")
    public void setInitialCart(final Cart initialCart) {
        this.initialCart = initialCart;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass or another CheckoutContext
        // implementation is never equal to this one, even with an equal cart.
        if (o == null || getClass() != o.getClass()) return false;

        CheckoutContext that = (CheckoutContext) o;

        // Two null carts count as equal; otherwise Cart.equals decides.
        if (initialCart() != null ? !initialCart().equals(that.initialCart()) : that.initialCart() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With result starting at 0, this is just the cart's hash, or 0 when there is no cart.
        result = 31 * result + (initialCart() != null ? initialCart().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckoutContext{" +
                "initialCart=" + initialCart +
                '}';
    }

    @Nonnull
    public CheckoutContext validateNonnull() {
        final List<String> nullNonnullFields = new ArrayList<>();

        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public CheckoutContextImpl newCopy() {
        return new CheckoutContextImpl(this);
    }


    @Override
    public void copyFrom(@Nonnull final CheckoutContext source) {
        // A null cart stays null; otherwise a new CartImpl is built from the source cart instead
        // of sharing the reference.
        this.initialCart = source.initialCart() == null ? null : new CartImpl(source.initialCart());
    }



    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CheckoutContext source) {
        return new Builder(source);
    }


    public CheckoutContextImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        @Nonnull
        private final CheckoutContextImpl instance;

        public Builder() {
            this.instance = new CheckoutContextImpl();
        }

        /**
         * Works on a copy of source, so setting fields on the builder leaves source itself
         * unchanged.
         */
        public @ObjectiveCName("builderFrom:")
        Builder(@Nonnull CheckoutContext source) {
            this.instance = new CheckoutContextImpl(source);
        }

        public @ObjectiveCName("initialCart:")
        Builder initialCart(Cart initialCart) {
            this.instance.setInitialCart(initialCart);
            return this;
        }

        @Nonnull
        public CheckoutContextImpl build() {
            // Hands back the builder's own instance, not a copy.
            return instance.applyDefaults();
        }

    }

}
