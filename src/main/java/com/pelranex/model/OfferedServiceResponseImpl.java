/*
 * Wraps a list of OfferedServiceGroup results behind the OfferedServiceResponse interface, with
 * setters, a fluent Builder and copy support. Copying through the copy constructor, newCopy or
 * copyFrom rebuilds the list and wraps each group in a new OfferedServiceGroupImpl. A copy
 * therefore shares no list or group object with its source. setResults and the builder's results
 * method store the caller's list itself, while addResultsElement always swaps in a fresh list.
 * Equality and hashing depend only on the results list.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OfferedServiceResponseImpl implements OfferedServiceResponse, SCRATCHMutableCopyable<OfferedServiceResponse> {
    List<OfferedServiceGroup> results;

    /**
     * The copy is deep, because copyFrom goes through deepCopyOfferedServiceGroupList. A null
     * argument fails when results() is called on it.
     */
    public OfferedServiceResponseImpl(OfferedServiceResponse otherOfferedServiceResponse) {
        this();
        copyFrom(otherOfferedServiceResponse);
    }

    public OfferedServiceResponseImpl() {
        super();
    }

    @Override
    public List<OfferedServiceGroup> results() {
        return this.results;
    }

    @ObjectiveCName("setResults:")
    public void setResults(List<OfferedServiceGroup> results) {
        this.results = results;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final OfferedServiceResponse that = (OfferedServiceResponse) o;

        // A null list and an empty list are not equal here: the null branch only accepts null on
        // the other side.
        if (this.results() != null ? !this.results().equals(that.results()) : that.results() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // A null list adds 0 and an empty list adds its List hash of 1, so these two cases give 0
        // and 1.
        result = 31 * result + (this.results() != null ? this.results().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OfferedServiceResponse{");

        sb.append("results=").append(this.results);

        sb.append('}');

        return sb.toString();
    }

    @Nonnull
    public OfferedServiceResponse validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        // THROW an exception if there are invalid fields

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public OfferedServiceResponseImpl newCopy() {
        return new OfferedServiceResponseImpl(this);
    }

    /**
     * Returns null for a null list. Otherwise it builds a new ArrayList with the same length and
     * order, keeps null elements as null, and wraps every other element in a new
     * OfferedServiceGroupImpl through its copy constructor.
     */
    private List<OfferedServiceGroup> deepCopyOfferedServiceGroupList(List<OfferedServiceGroup> list) {
        if (list == null) {
            return null;
        }

        List<OfferedServiceGroup> newList = new ArrayList<>();

        for (OfferedServiceGroup item : list) {
            newList.add(item == null ? null : new OfferedServiceGroupImpl(item));
        }

        return newList;
    }

    @Override
    public void copyFrom(@Nonnull OfferedServiceResponse otherOfferedServiceResponse) {
        // Replaces the current list outright instead of merging, so any results this object held
        // before are dropped.
        this.results = deepCopyOfferedServiceGroupList(otherOfferedServiceResponse.results());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull OfferedServiceResponse otherOfferedServiceResponse) {
        return new Builder(otherOfferedServiceResponse);
    }

    public static class Builder {
        private final OfferedServiceResponseImpl instance;

        public Builder() {
            instance = new OfferedServiceResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull OfferedServiceResponse otherOfferedServiceResponse) {
            // Starts from a deep copy, so builder calls never change the source response or its
            // groups.
            instance = new OfferedServiceResponseImpl(otherOfferedServiceResponse);
        }

        @ObjectiveCName("results:")
        public Builder results(List<OfferedServiceGroup> results) {
            // Stores the given list reference without copying it, so later changes to that list
            // show up in the built object.
            instance.setResults(results);
            return this;
        }

        /**
         * Copies the current elements into a new list before appending, so a list passed earlier
         * to results() is never modified. With results [a, b], adding c leaves that list as [a, b]
         * and sets [a, b, c]. When the current list is null, the new list starts empty.
         */
        public  Builder addResultsElement(@Nonnull OfferedServiceGroup results) {
            List<OfferedServiceGroup> newList = new ArrayList<>();

            if (instance.results() != null) {
                newList.addAll(instance.results());
            }

            newList.add(results);

            instance.setResults(newList);

            return this;
        }

        @Nonnull
        public OfferedServiceResponseImpl build() {
            // Returns the builder's own instance, so any results or addResultsElement call made
            // after build still changes it.
            return instance.applyDefaults();
        }
    }

    public OfferedServiceResponseImpl applyDefaults() {
        return this;
    }
}
