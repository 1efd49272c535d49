/*
 * Groups offered services under a name as a mutable value object. copyFrom, used by the copy
 * constructor, newCopy and the Builder's source constructor, copies the name and builds a new
 * services list in which each entry is rebuilt as an OfferedServiceImpl. The Builder writes into
 * one instance, which build returns. addServicesElement grows the list by replacing it with a
 * longer copy. Equality and hashing cover both the name and the services, and the order of the
 * list is significant.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OfferedServiceGroupImpl implements OfferedServiceGroup, SCRATCHMutableCopyable<OfferedServiceGroup> {
    String name;
    List<OfferedService> services;

    public OfferedServiceGroupImpl(OfferedServiceGroup copySource) {
        this();
        copyFrom(copySource);
    }

    public OfferedServiceGroupImpl() {
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public List<OfferedService> services() {
        return services;
    }

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setServices:")
    public void setServices(List<OfferedService> services) {
        // Keeps the given list reference; no copy is made here.
        this.services = services;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OfferedServiceGroup that = (OfferedServiceGroup) o;

        // A null name matches only a null name, and only then are the services lists compared by
        // List.equals, element by element in order.
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        return services() != null ? services().equals(that.services()) : that.services() == null;
    }

    @Override
    public int hashCode() {
        // The name is folded first, then the services. With a name hash n and a services list hash
        // s, the result is 31 times n plus s, wrapping on overflow.
        int result = 0;
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (services() != null ? services().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OfferedServiceGroup{" +
                "name=" + name +
                ", services=" + services +
                '}';
    }

    @Nonnull
    public OfferedServiceGroup validateNonnull() {
        List<String> unsetPropertiesNames = new ArrayList<>();
        if (!unsetPropertiesNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(unsetPropertiesNames, ", "));
        }
        return this;
    }

    @Nonnull
    public OfferedServiceGroupImpl newCopy() {
        return new OfferedServiceGroupImpl(this);
    }

    /**
     * Returns null for a null list and keeps null entries as null. Every other entry becomes a new
     * OfferedServiceImpl, so the copy shares no service objects with its source.
     */
    private List<OfferedService> deepCopyjava_util_List_com_pelranex_model_OfferedService_(List<OfferedService> source) {
        if (source == null) {
            return null;
        }
        List<OfferedService> result = new ArrayList<>();
        for (OfferedService item : source) {
            result.add(item == null ? null : new OfferedServiceImpl(item));
        }
        return result;
    }

    public void copyFrom(@Nonnull OfferedServiceGroup source) {
        name = source.name();
        // The name string is shared, since strings are immutable; only the list and its entries
        // are rebuilt.
        services = deepCopyjava_util_List_com_pelranex_model_OfferedService_(source.services());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull OfferedServiceGroup source) {
        return new Builder(source);
    }

    public OfferedServiceGroupImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final OfferedServiceGroupImpl instance;

        public Builder() {
            instance = new OfferedServiceGroupImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull OfferedServiceGroup source) {
            instance = new OfferedServiceGroupImpl(source);
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @ObjectiveCName("services:")
        public Builder services(List<OfferedService> services) {
            instance.setServices(services);
            return this;
        }

        /**
         * Copies the current services, if there are any, into a new list, appends element and
         * installs that list, so the previous list object is left untouched. For example, starting
         * from null this gives a one-element list, and starting from three services it gives four.
         */
        public Builder addServicesElement(@Nonnull OfferedService element) {
            List<OfferedService> list = new ArrayList<>();
            if (instance.services() != null) {
                list.addAll(instance.services());
            }
            list.add(element);
            instance.setServices(list);
            return this;
        }

        @Nonnull
        public OfferedServiceGroupImpl build() {
            // Returns the builder's own instance, so later builder calls keep changing the object
            // already returned.
            return instance.applyDefaults();
        }
    }
}
