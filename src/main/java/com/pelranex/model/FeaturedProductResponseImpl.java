/*
 * Mutable holder for a single product search response, using the same copy, builder, equality and
 * hashing scheme as FacetImpl. copyFrom and the copy constructor wrap the source's products in a
 * new ProductSearchResponseImpl, so a copy and its source hold separate response objects. The
 * Builder starts from such a copy or from an empty instance and returns its own instance from
 * build.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable featured-products response.
 */
public class FeaturedProductResponseImpl implements FeaturedProductResponse, SCRATCHMutableCopyable<FeaturedProductResponse> {
    /**
     * May be null. equals, hashCode and copyFrom all check for null before using it.
     */
    ProductSearchResponse products;

    public FeaturedProductResponseImpl(FeaturedProductResponse other) {
        this();
        copyFrom(other);
    }

    public FeaturedProductResponseImpl() {
    }

    @Override
    public ProductSearchResponse products() {
        return products;
    }

    @ObjectiveCName("setProducts:")
    public void setProducts(ProductSearchResponse products) {
        this.products = products;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeaturedProductResponse that = (FeaturedProductResponse) o;
        // Equality rests on ProductSearchResponse's own equals, and the getClass test limits
        // matches to FeaturedProductResponseImpl.
        if (products() != null ? !products().equals(that.products()) : that.products() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With the single field, the hash is just the products hash, or 0 when products is null.
        result = 31 * result + (products() != null ? products().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeaturedProductResponse{"
                + "products=" + products
                + "}";
    }

    @Nonnull
    public FeaturedProductResponse validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public FeaturedProductResponseImpl newCopy() {
        return new FeaturedProductResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull FeaturedProductResponse other) {
        // A null products stays null. Otherwise the copy is built from other's products, so this
        // instance holds a new response object rather than the source's one.
        products = other.products() == null ? null : new ProductSearchResponseImpl(other.products());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull FeaturedProductResponse other) {
        return new Builder(other);
    }

    public FeaturedProductResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final FeaturedProductResponseImpl instance;

        public Builder() {
            instance = new FeaturedProductResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull FeaturedProductResponse other) {
            // Starts from a copy of other, so builder calls never change the object passed in.
            instance = new FeaturedProductResponseImpl(other);
        }

        @ObjectiveCName("products:")
        public Builder products(ProductSearchResponse products) {
            instance.setProducts(products);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public FeaturedProductResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
