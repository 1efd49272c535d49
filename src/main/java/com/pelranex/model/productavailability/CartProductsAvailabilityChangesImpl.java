/*
 * Holds the two lists describing cart availability changes, removed items and price changes, as a
 * mutable CartProductsAvailabilityChanges. copyFrom deep-copies both lists element by element
 * through the two private helpers, and the copy constructor, newCopy and builder(copy) all pass
 * through it. Setters and the Builder's list method instead store the list they are given, while
 * the Builder's add methods always build a new list. equals and hashCode compare the lists with
 * their own order-sensitive List equality.
 */
package com.pelranex.model.productavailability;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * A version of the CartProductsAvailabilityChanges model which can be instantiated and dynamically modified.
 */
public class CartProductsAvailabilityChangesImpl implements CartProductsAvailabilityChanges, SCRATCHMutableCopyable<CartProductsAvailabilityChanges> {

    /**
     * Either list may be null, which differs from an empty list for equals, hashCode and toString.
     */
    List<CartProductsAvailabilityItemRemoved> itemsRemoved;
    List<CartProductsAvailabilityPriceChanged> priceChanged;

    /**
     * Copy constructor.
     */
    public CartProductsAvailabilityChangesImpl(CartProductsAvailabilityChanges copy) {
        this();
        copyFrom(copy);
    }

    /**
     * Empty constructor.
     */
    public CartProductsAvailabilityChangesImpl() {

    }

    @Override
    public List<CartProductsAvailabilityItemRemoved> itemsRemoved() {
        return this.itemsRemoved;
    }

    @Override
    public List<CartProductsAvailabilityPriceChanged> priceChanged() {
        return this.priceChanged;
    }

    @ObjectiveCName("setItemsRemoved:")
    public void setItemsRemoved(List<CartProductsAvailabilityItemRemoved> itemsRemoved) {
        // Stores the caller's list itself, so later changes the caller makes to that list are
        // visible here.
        this.itemsRemoved = itemsRemoved;
    }

    @ObjectiveCName("setPriceChanged:")
    public void setPriceChanged(List<CartProductsAvailabilityPriceChanged> priceChanged) {
        this.priceChanged = priceChanged;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        CartProductsAvailabilityChanges that = (CartProductsAvailabilityChanges) o;

        // Uses List.equals, so both lists must hold equal elements in the same order; the same
        // items in another order make the objects unequal.
        if (itemsRemoved() != null ? !itemsRemoved().equals(that.itemsRemoved()) : that.itemsRemoved() != null) return false;
        if (priceChanged() != null ? !priceChanged().equals(that.priceChanged()) : that.priceChanged() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (itemsRemoved() != null ? itemsRemoved().hashCode() : 0);
        result = 31 * result + (priceChanged() != null ? priceChanged().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CartProductsAvailabilityChanges{" +
                "itemsRemoved=" + this.itemsRemoved +
                ", priceChanged=" + this.priceChanged +
                '}';
    }

    @Nonnull
    public CartProductsAvailabilityChanges validateNonnull() {
        List<String> missingFields = new ArrayList<String>();

        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public CartProductsAvailabilityChangesImpl newCopy() {
        return new CartProductsAvailabilityChangesImpl(this);
    }

    private List<CartProductsAvailabilityItemRemoved> deepCopyItemsRemoved(List<CartProductsAvailabilityItemRemoved> from) {
        // A null source stays null rather than becoming an empty list, keeping null and empty
        // distinct in the copy.
        if (from == null) {
            return null;
        }

        List<CartProductsAvailabilityItemRemoved> to = new ArrayList<CartProductsAvailabilityItemRemoved>();
        for (CartProductsAvailabilityItemRemoved item : from) {
            // Each non-null element is rebuilt as a new CartProductsAvailabilityItemRemovedImpl
            // and null elements stay null, in the original order; for example [a, null, b] becomes
            // [copy of a, null, copy of b], so changing the copies leaves the source items
            // untouched.
            to.add(item == null ? null : new CartProductsAvailabilityItemRemovedImpl(item));
        }
        return to;

    }

    private List<CartProductsAvailabilityPriceChanged> deepCopyPriceChanged(List<CartProductsAvailabilityPriceChanged> from) {
        if (from == null) {
            return null;
        }

        List<CartProductsAvailabilityPriceChanged> to = new ArrayList<CartProductsAvailabilityPriceChanged>();
        for (CartProductsAvailabilityPriceChanged item : from) {
            // Same scheme as deepCopyItemsRemoved, using the
            // CartProductsAvailabilityPriceChangedImpl copy constructor for each non-null element.
            to.add(item == null ? null : new CartProductsAvailabilityPriceChangedImpl(item));
        }
        return to;

    }

    @Override
    public void copyFrom(@Nonnull CartProductsAvailabilityChanges copy) {
        // Both lists are replaced outright, so a null list in copy clears the one held here.
        this.itemsRemoved = deepCopyItemsRemoved(copy.itemsRemoved());
        this.priceChanged = deepCopyPriceChanged(copy.priceChanged());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CartProductsAvailabilityChanges copy) {
        return new Builder(copy);
    }

    /**
     * Hook for applying default values; returns this instance unchanged.
     */
    public CartProductsAvailabilityChangesImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * build returns this same object, so builder calls made after build still change the
         * result.
         */
        private final CartProductsAvailabilityChangesImpl instance;

        public Builder() {
            this.instance = new CartProductsAvailabilityChangesImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CartProductsAvailabilityChanges copy) {
            this.instance = new CartProductsAvailabilityChangesImpl(copy);
        }

        @ObjectiveCName("itemsRemoved:")
        public Builder itemsRemoved(List<CartProductsAvailabilityItemRemoved> itemsRemoved) {
            this.instance.setItemsRemoved(itemsRemoved);
            return this;
        }

        public Builder addItemsRemovedElement(@Nonnull CartProductsAvailabilityItemRemoved itemsRemovedElement) {
            // A fresh list is built on every call, copying the current elements and then appending
            // one, so a list passed earlier through itemsRemoved is never modified; for example
            // after itemsRemoved(L) with two entries, adding one element leaves L at two entries
            // and sets a new three-entry list.
            List<CartProductsAvailabilityItemRemoved> currentList = new ArrayList<CartProductsAvailabilityItemRemoved>();
            if (this.instance.itemsRemoved() != null) {
                currentList.addAll(this.instance.itemsRemoved());
            }
            currentList.add(itemsRemovedElement);

            this.instance.setItemsRemoved(currentList);
            return this;
        }

        @ObjectiveCName("priceChanged:")
        public Builder priceChanged(List<CartProductsAvailabilityPriceChanged> priceChanged) {
            this.instance.setPriceChanged(priceChanged);
            return this;
        }

        public Builder addPriceChangedElement(@Nonnull CartProductsAvailabilityPriceChanged priceChangedElement) {
            // Same copy-then-append scheme as addItemsRemovedElement; a null current list makes
            // the new list start empty.
            List<CartProductsAvailabilityPriceChanged> currentList = new ArrayList<CartProductsAvailabilityPriceChanged>();
            if (this.instance.priceChanged() != null) {
                currentList.addAll(this.instance.priceChanged());
            }
            currentList.add(priceChangedElement);

            this.instance.setPriceChanged(currentList);
            return this;
        }

        @Nonnull
        public CartProductsAvailabilityChangesImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
