/*
 * Carries a list of stores as a mutable value object. The copy constructor and newCopy go through
 * copyFrom, which builds a new list in which each store is rebuilt as a StoreImpl. setStores and
 * the Builder's stores method keep whatever list they are handed. equals and hashCode defer to the
 * list, so both the order of the stores and the equality of each element count.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class NearestStoresResponseImpl implements NearestStoresResponse, SCRATCHMutableCopyable<NearestStoresResponse> {
    List<Store> stores;

    public NearestStoresResponseImpl(NearestStoresResponse copySource) {
        this();
        copyFrom(copySource);
    }

    public NearestStoresResponseImpl() {
    }

    @Override
    public List<Store> stores() {
        return stores;
    }

    @ObjectiveCName("setStores:")
    public void setStores(List<Store> stores) {
        // Stores the caller's list itself, so later changes to that list show through stores().
        this.stores = stores;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NearestStoresResponse that = (NearestStoresResponse) o;

        // List.equals compares size and then the elements pairwise in order, so the same stores in
        // a different order are not equal.
        return stores() != null ? stores().equals(that.stores()) : that.stores() == null;
    }

    @Override
    public int hashCode() {
        return stores() != null ? stores().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NearestStoresResponse{" +
                "stores=" + stores +
                '}';
    }

    @Nonnull
    public NearestStoresResponse validateNonnull() {
        List<String> unsetPropertiesNames = new ArrayList<>();
        if (!unsetPropertiesNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(unsetPropertiesNames, ", "));
        }
        return this;
    }

    @Nonnull
    public NearestStoresResponseImpl newCopy() {
        return new NearestStoresResponseImpl(this);
    }

    /**
     * A null list in gives null out, and a null element stays null in the result. For example, a
     * source of [storeA, null] yields a new two-element list holding a fresh StoreImpl built from
     * storeA, followed by null.
     */
    private List<Store> deepCopyjava_util_List_com_pelranex_model_Store_(List<Store> source) {
        if (source == null) {
            return null;
        }
        List<Store> result = new ArrayList<>();
        for (Store item : source) {
            result.add(item == null ? null : new StoreImpl(item));
        }
        return result;
    }

    public void copyFrom(@Nonnull NearestStoresResponse source) {
        stores = deepCopyjava_util_List_com_pelranex_model_Store_(source.stores());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull NearestStoresResponse source) {
        return new Builder(source);
    }

    public NearestStoresResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final NearestStoresResponseImpl instance;

        public Builder() {
            instance = new NearestStoresResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull NearestStoresResponse source) {
            instance = new NearestStoresResponseImpl(source);
        }

        @ObjectiveCName("stores:")
        public Builder stores(List<Store> stores) {
            instance.setStores(stores);
            return this;
        }

        /**
         * Builds a fresh list on each call rather than appending in place, so a list given earlier
         * to stores(...) is not modified. With two stores already set, the new list holds those
         * two plus element, three in all; starting from null, it holds one.
         */
        public Builder addStoresElement(@Nonnull Store element) {
            List<Store> list = new ArrayList<>();
            if (instance.stores() != null) {
                list.addAll(instance.stores());
            }
            list.add(element);
            instance.setStores(list);
            return this;
        }

        @Nonnull
        public NearestStoresResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
