/*
 * Holds the mutable fields of a subscription request (an entity type name, a list of ids and a
 * scope id) behind the read-only SubscriptionRequestBody interface. Instances are made directly,
 * by copying another SubscriptionRequestBody, or through the nested Builder. The Builder's setters
 * write straight into one instance, and build returns that instance. Copying goes through
 * copyFrom, which gives the copy its own ids list while the String values are shared. Every field
 * may be null, and equals, hashCode and toString treat null as an ordinary value.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class SubscriptionRequestBodyImpl implements SubscriptionRequestBody, SCRATCHMutableCopyable<SubscriptionRequestBody> {
    String entityTypeName;
    List<String> ids;
    String scopeId;

    /**
     * Runs the empty constructor first, then copyFrom, so the new object gets its own ids list
     * rather than the source's.
     */
    public SubscriptionRequestBodyImpl(@Nonnull SubscriptionRequestBody copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    public SubscriptionRequestBodyImpl() {
    }

    @Override
    public String entityTypeName() {
        return this.entityTypeName;
    }

    @Override
    public List<String> ids() {
        return this.ids;
    }

    @Override
    public String scopeId() {
        return this.scopeId;
    }

    @ObjectiveCName("setEntityTypeName:")
    public void setEntityTypeName(String entityTypeName) {
        this.entityTypeName = entityTypeName;
    }

    @ObjectiveCName("setIds:")
    public void setIds(List<String> ids) {
        // Stores the given list itself, not a copy, so later changes to the caller's list show up
        // in ids(), equals and hashCode.
        this.ids = ids;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Compares by exact runtime class, so another SubscriptionRequestBody implementation with
        // the same values is never equal, and the cast below always succeeds.
        if (object == null || getClass() != object.getClass()) return false;

        SubscriptionRequestBody that = (SubscriptionRequestBody) object;

        if (entityTypeName() != null ? !entityTypeName().equals(that.entityTypeName()) : that.entityTypeName() != null)
            return false;
        if (ids() != null ? !ids().equals(that.ids()) : that.ids() != null) return false;
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: with all fields null each step adds 0 and the hash is 0. With only scopeId set,
        // the first two steps leave 0 and the hash equals scopeId.hashCode().
        result = 31 * result + (entityTypeName() != null ? entityTypeName().hashCode() : 0);
        result = 31 * result + (ids() != null ? ids().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "SubscriptionRequestBody{" +
                "entityTypeName=" + entityTypeName +
                ", ids=" + ids +
                ", scopeId=" + scopeId +
                '}';
    }

    @Nonnull
    public SubscriptionRequestBody validateNonnull() {
        // No field of this type is marked as required, so the list stays empty and the method
        // returns this without throwing.
        List<String> nullFields = new ArrayList<String>();

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public SubscriptionRequestBodyImpl newCopy() {
        return new SubscriptionRequestBodyImpl(this);
    }

    private List<String> deepCopyIds(List<String> original) {
        if (original == null) {
            return null;
        }
        // Builds a fresh list so the copy and the source can be changed apart. The String elements
        // themselves are shared, and null elements are kept.
        List<String> newList = new ArrayList<String>();
        for (String item : original) {
            newList.add(item);
        }
        return newList;
    }

    public void copyFrom(@Nonnull SubscriptionRequestBody copyFrom) {
        entityTypeName = copyFrom.entityTypeName();
        ids = deepCopyIds(copyFrom.ids());
        scopeId = copyFrom.scopeId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull SubscriptionRequestBody copyFrom) {
        return new Builder(copyFrom);
    }

    /**
     * No field has a default, so this returns the object unchanged. Builder.build and the mapper
     * still call it.
     */
    public SubscriptionRequestBodyImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final SubscriptionRequestBodyImpl instance;

        public Builder() {
            instance = new SubscriptionRequestBodyImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull SubscriptionRequestBody copyFrom) {
            instance = new SubscriptionRequestBodyImpl(copyFrom);
        }

        @ObjectiveCName("entityTypeName:")
        public Builder entityTypeName(String entityTypeName) {
            instance.setEntityTypeName(entityTypeName);
            return this;
        }

        @ObjectiveCName("ids:")
        public Builder ids(List<String> ids) {
            instance.setIds(ids);
            return this;
        }

        public Builder addIdsElement(@Nonnull String idsElement) {
            // Copies the current ids into a new list before appending, so a list passed earlier to
            // ids() is not changed, and a null list starts empty. Example: with ids ["a"],
            // addIdsElement("b") sets a new list ["a", "b"].
            List<String> builderList = new ArrayList<String>();
            if (instance.ids() != null) {
                builderList.addAll(instance.ids());
            }
            builderList.add(idsElement);
            instance.setIds(builderList);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        @Nonnull
        public SubscriptionRequestBodyImpl build() {
            return instance.applyDefaults();
        }
    }
}
