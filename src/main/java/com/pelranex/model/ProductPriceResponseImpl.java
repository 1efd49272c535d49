/*
 * Holds the price result for one product: its id and a list of ProductPriceEntry values. Copying,
 * through the copy constructor, copyFrom or newCopy, rebuilds the list and turns every non-null
 * entry into a new ProductPriceEntryImpl, so a copy never shares entry objects with its source.
 * The nested Builder wraps a single instance and returns it from build(). ProductPriceV1 reads
 * productPriceEntries to pick an entry for each price kind.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductPriceResponseImpl implements ProductPriceResponse, SCRATCHMutableCopyable<ProductPriceResponse> {

    public ProductPriceResponseImpl() {}

    /**
     * Copies through copyFrom, so initValue must not be null.
     */
    public ProductPriceResponseImpl(ProductPriceResponse initValue) {
        this();
        copyFrom(initValue);
    }

    String productId;
    /**
     * May be null, which stays null through copying and makes ProductPriceV1 leave all its prices
     * unset.
     */
    List<ProductPriceEntry> productPriceEntries;

    public String productId() {
        return productId;
    }

    public List<ProductPriceEntry> productPriceEntries() {
        return productPriceEntries;
    }

    @ObjectiveCName("setProductId:")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @ObjectiveCName("setProductPriceEntries:")
    public void setProductPriceEntries(List<ProductPriceEntry> productPriceEntries) {
        // Stores the given list reference directly, without any copy.
        this.productPriceEntries = productPriceEntries;
    }

    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        ProductPriceResponse that = (ProductPriceResponse) o;

        if(productId() != null ? !productId().equals(that.productId()) : that.productId() != null) return false;
        // Compares the lists in order and relies on each entry's own equals, which for
        // ProductPriceEntryImpl requires the same runtime class.
        if(productPriceEntries() != null ? !productPriceEntries().equals(that.productPriceEntries()) : that.productPriceEntries() != null) return false;

        return true;
    }

    public int hashCode() {
        int result = productId() != null ? productId().hashCode() : 0;
        result = 31 * result + (productPriceEntries() != null ? productPriceEntries().hashCode() : 0);

        return result;
    }

    public String toString() {
        return "ProductPriceResponse{" +
                "productId=" + productId +
                ", productPriceEntries=" + productPriceEntries +
                '}';
    }

    @Nonnull
    public ProductPriceResponse validateNonnull() {
        // No field names are collected, so this returns this without throwing.
        List<String> nullFields = new ArrayList<>();

        if(!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Nonnull
    public ProductPriceResponseImpl newCopy() {
        return new ProductPriceResponseImpl(this);
    }

    private List<ProductPriceEntry> deepCopyProductPriceEntryList(List<ProductPriceEntry> source) {
        List<ProductPriceEntry> copy = null;

        if(source != null) {
            copy = new ArrayList<>();
            for(ProductPriceEntry value: source) {
                // Each non-null entry becomes a fresh ProductPriceEntryImpl; null elements stay
                // null, so the copy keeps the source's length and order.
                copy.add(value != null ? new ProductPriceEntryImpl(value) : null);
            }
        }

        return copy;
    }

    public void copyFrom(@Nonnull ProductPriceResponse source) {
        this.productId = source.productId();
        this.productPriceEntries = deepCopyProductPriceEntryList(source.productPriceEntries());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductPriceResponse source) {
        return new Builder(source);
    }

    public static class Builder {
        private final ProductPriceResponseImpl instance;

        public Builder() {
            this.instance = new ProductPriceResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull ProductPriceResponse source) {
            this.instance = new ProductPriceResponseImpl(source);
        }

        @ObjectiveCName("productId:")
        public Builder productId(String productId) {
            instance.setProductId(productId);
            return this;
        }

        @ObjectiveCName("productPriceEntries:")
        public Builder productPriceEntries(List<ProductPriceEntry> productPriceEntries) {
            instance.setProductPriceEntries(productPriceEntries);
            return this;
        }

        /**
         * Builds a new list on each call, so a list given earlier is left untouched, but value
         * itself is added by reference, not copied.
         */
        public Builder addProductPriceEntriesElement(@Nonnull ProductPriceEntry value) {
            List<ProductPriceEntry> update = new ArrayList<>();
            if(instance.productPriceEntries() != null) {
                update.addAll(instance.productPriceEntries());
            }
            update.add(value);
            instance.setProductPriceEntries(update);
            return this;
        }

        @Nonnull
        public ProductPriceResponseImpl build() {
            // Returns the single wrapped instance; calling build again returns the same object.
            return instance.applyDefaults();
        }
    }

    public ProductPriceResponseImpl applyDefaults() {
        return this;
    }
}
