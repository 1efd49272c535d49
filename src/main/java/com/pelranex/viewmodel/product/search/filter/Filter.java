/*
 * Base type for one active product search criterion. Each subclass binds to a shared
 * ProductQueryViewData, clears its own criterion there through removeFilter, supplies a display
 * name and reports a fixed Type. Equality and hashing rest only on that Type, so a set or list
 * lookup finds a filter by its kind.
 */
package com.pelranex.viewmodel.product.search.filter;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ProductQueryViewData;

import java.util.Objects;

import javax.annotation.Nonnull;

public abstract class Filter {
    @Nonnull
    protected LocalizedStringSource localizedStringSource;
    /**
     * Shared with the code that builds the query, so removeFilter changes state that every other
     * holder of this object sees.
     */
    @Nonnull
    protected ProductQueryViewData productQueryViewData;

    public enum Type {
        BRAND,
        MADE_IN_QUEBEC,
        IN_FLYER,
        IN_PROMOTION,
        NEW_PRODUCT,
        PAST_PURCHASE,
        GLUTEN_FREE,
        POPULAR_PRODUCTS
    }

    public abstract void removeFilter();

    @Nonnull
    public abstract String getName();

    @Nonnull
    public abstract Type getType();

    public Filter(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull ProductQueryViewData productQueryViewData) {
        this.localizedStringSource = localizedStringSource;
        this.productQueryViewData = productQueryViewData;
    }

    // Filters are considered equal when they are of the same type
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Filter) {
            // As a result, two BrandFilters with different brand names are equal, and a HashSet
            // keeps only one of them.
            return getType().equals(((Filter) obj).getType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the Type so that it agrees with equals: equal filters always get the same
        // hash code.
        return Objects.hash(getType());
    }
}
