/*
 * Holds a price query made of a list of product ids, a scope id and an effective date string. An
 * instance is filled in through setters, by copying another ProductPriceRequest, or through the
 * nested Builder, which wraps one instance and hands it back from build(). Copying gives the id
 * list a new ArrayList, so a copy and its source never share that list. Setters, however, keep
 * whatever list reference they are given.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductPriceRequestImpl implements ProductPriceRequest, SCRATCHMutableCopyable<ProductPriceRequest> {

    public ProductPriceRequestImpl() {}

    /**
     * Fills the fields through copyFrom, so initValue must not be null.
     */
    public ProductPriceRequestImpl(ProductPriceRequest initValue) {
        this();
        copyFrom(initValue);
    }

    /**
     * Can be null, which differs from an empty list in equals, hashCode and copying: null stays
     * null, while an empty list copies to a new empty list.
     */
    List<String> productIds;
    String scopeId;
    String effectiveDate;

    public List<String> productIds() {
        return productIds;
    }

    public String scopeId() {
        return scopeId;
    }

    public String effectiveDate() {
        return effectiveDate;
    }

    @ObjectiveCName("setProductIds:")
    public void setProductIds(List<String> productIds) {
        // Stores the caller's list itself, so later changes the caller makes to that list show
        // through this request.
        this.productIds = productIds;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @ObjectiveCName("setEffectiveDate:")
    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        ProductPriceRequest that = (ProductPriceRequest) o;

        // List.equals compares element by element in order, so ["a","b"] and ["b","a"] make two
        // requests unequal.
        if(productIds() != null ? !productIds().equals(that.productIds()) : that.productIds() != null) return false;
        if(scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;
        if(effectiveDate() != null ? !effectiveDate().equals(that.effectiveDate()) : that.effectiveDate() != null) return false;

        return true;
    }

    public int hashCode() {
        // List.hashCode also depends on element order, matching the ordered comparison in equals.
        int result = productIds() != null ? productIds().hashCode() : 0;
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (effectiveDate() != null ? effectiveDate().hashCode() : 0);

        return result;
    }

    public String toString() {
        return "ProductPriceRequest{" +
                "productIds=" + productIds +
                ", scopeId=" + scopeId +
                ", effectiveDate=" + effectiveDate +
                '}';
    }

    @Nonnull
    public ProductPriceRequest validateNonnull() {
        // Nothing is added to this list, so the method returns this without throwing.
        List<String> nullFields = new ArrayList<>();

        if(!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Nonnull
    public ProductPriceRequestImpl newCopy() {
        return new ProductPriceRequestImpl(this);
    }

    /**
     * Builds a new list holding the same String references; the strings are immutable, so a new
     * list is enough for full independence. Null elements are copied as null.
     */
    private List<String> deepCopyStringList(List<String> source) {
        List<String> copy = null;

        if(source != null) {
            copy = new ArrayList<>();
            for(String value: source) {
                copy.add(value);
            }
        }

        return copy;
    }

    public void copyFrom(@Nonnull ProductPriceRequest source) {
        // Only the id list needs a fresh container; the two strings are shared as-is.
        this.productIds = deepCopyStringList(source.productIds());
        this.scopeId = source.scopeId();
        this.effectiveDate = source.effectiveDate();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductPriceRequest source) {
        return new Builder(source);
    }

    public static class Builder {
        private final ProductPriceRequestImpl instance;

        public Builder() {
            this.instance = new ProductPriceRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull ProductPriceRequest source) {
            this.instance = new ProductPriceRequestImpl(source);
        }

        @ObjectiveCName("productIds:")
        public Builder productIds(List<String> productIds) {
            instance.setProductIds(productIds);
            return this;
        }

        public Builder addProductIdsElement(@Nonnull String value) {
            // Each call builds a new list instead of adding to the current one, so a list passed
            // earlier to productIds(...) is never modified; with current ["a","b"] and value "c",
            // the request ends up holding a new ["a","b","c"].
            List<String> update = new ArrayList<>();
            if(instance.productIds() != null) {
                update.addAll(instance.productIds());
            }
            update.add(value);
            instance.setProductIds(update);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        @ObjectiveCName("effectiveDate:")
        public Builder effectiveDate(String effectiveDate) {
            instance.setEffectiveDate(effectiveDate);
            return this;
        }

        @Nonnull
        public ProductPriceRequestImpl build() {
            // Returns the same wrapped instance each time; applyDefaults leaves it unchanged.
            return instance.applyDefaults();
        }
    }

    public ProductPriceRequestImpl applyDefaults() {
        return this;
    }
}
