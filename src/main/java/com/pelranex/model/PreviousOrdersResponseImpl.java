/*
 * Holds a page of previous orders as a results list plus a separate totalCount; nothing ties the
 * count to the list's size. Instances are filled through setters, the Builder or copyFrom.
 * copyFrom rebuilds the list through deepCopyOrders, so a copy gets its own list with a new
 * OrderImpl for each element. equals and hashCode combine the list, compared element by element,
 * with the count.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PreviousOrdersResponseImpl implements PreviousOrdersResponse, SCRATCHMutableCopyable<PreviousOrdersResponse> {
    List<Order> results;
    /**
     * A primitive int, so an unset count reads as 0 rather than null.
     */
    int totalCount;

    public PreviousOrdersResponseImpl(PreviousOrdersResponse item) {
        this();
        copyFrom(item);
    }

    public PreviousOrdersResponseImpl() {
    }

    @Override
    public List<Order> results() {
        return results;
    }

    @Override
    public int totalCount() {
        return totalCount;
    }

    @ObjectiveCName("setResults:")
    public void setResults(List<Order> results) {
        this.results = results;
    }

    @ObjectiveCName("setTotalCount:")
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PreviousOrdersResponse another = (PreviousOrdersResponse) obj;
        if (results() != null ? !results().equals(another.results()) : another.results() != null) {
            return false;
        }
        if (totalCount() != another.totalCount()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        h = h * 31 + (results() != null ? results().hashCode() : 0);
        h = h * 31 + totalCount();

        return h;
    }

    @Override
    public String toString() {
        return "PreviousOrdersResponse{results=" + results + ", totalCount=" + totalCount + "}";
    }

    /**
     * No field here is checked, so nullFields stays empty and the method always returns this.
     */
    @Nonnull
    public PreviousOrdersResponse validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Returns null for a null input. Otherwise it builds a fresh ArrayList in which each non-null
     * Order is wrapped in a new OrderImpl and each null element stays null, so [a, null] becomes
     * [OrderImpl(a), null].
     */
    private List<Order> deepCopyOrders(List<Order> input) {
        if (input == null) {
            return null;
        }
        List<Order> copy = new ArrayList<>();
        for (Order item : input) {
            copy.add(item == null ? null : new OrderImpl(item));
        }
        return copy;
    }

    @Override
    @Nonnull
    public PreviousOrdersResponseImpl newCopy() {
        PreviousOrdersResponseImpl copy = new PreviousOrdersResponseImpl();
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull PreviousOrdersResponse item) {
        // The results list is rebuilt rather than shared with item, so later changes to item's
        // list do not show up in this instance.
        results = deepCopyOrders(item.results());
        totalCount = item.totalCount();
    }

    @Nonnull
    public static PreviousOrdersResponseImpl.Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static PreviousOrdersResponseImpl.Builder builder(@Nonnull PreviousOrdersResponse template) {
        return new Builder(template);
    }

    public PreviousOrdersResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final PreviousOrdersResponseImpl instance = new PreviousOrdersResponseImpl();

        public Builder() {
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull PreviousOrdersResponse template) {
            instance.copyFrom(template);
        }

        @ObjectiveCName("results:")
        public Builder results(List<Order> value) {
            instance.setResults(value);
            return this;
        }

        /**
         * Copies the current results into a new list before appending, so a list passed earlier
         * through results() is never modified; with two stored orders, the new list holds three.
         */
        public Builder addResultsElement(@Nonnull Order item) {
            List<Order> list = new ArrayList<>();
            if (instance.results() != null) {
                list.addAll(instance.results());
            }
            list.add(item);
            instance.setResults(list);
            return this;
        }

        @ObjectiveCName("totalCount:")
        public Builder totalCount(int value) {
            instance.setTotalCount(value);
            return this;
        }

        @Nonnull
        public PreviousOrdersResponseImpl build() {
            // Returns the builder's instance itself, so later Builder calls change an object that
            // was already built.
            return instance.applyDefaults();
        }
    }

}
