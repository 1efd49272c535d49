package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable implementation with a fluent Builder. copyFrom and newCopy make a new PropertyBagImpl,
 * while the setters and the builder store the given bag reference as is.
 */
public class UpdateSubscriptionsRequestBodyImpl implements UpdateSubscriptionsRequestBody, SCRATCHMutableCopyable<UpdateSubscriptionsRequestBody> {
    @Nullable String name;
    int sequenceNumber;
    boolean isActive;
    @Nullable String entityTypeName;
    @Nullable String created;
    @Nullable String lastModified;
    @Nullable String entityId;
    @Nullable UpdateSubscriptionsRequestBody.PropertyBag propertyBag;
    @Nullable String scopeId;

    /**
     * Copy constructor. Strings are shared, which is harmless because String is immutable. The bag
     * is copied, so editing the copy's bag leaves the source untouched.
     */
    public UpdateSubscriptionsRequestBodyImpl(@Nonnull UpdateSubscriptionsRequestBody copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    /**
     * Creates a new {@link UpdateSubscriptionsRequestBodyImpl}.
     */
    public UpdateSubscriptionsRequestBodyImpl() {
    }

    /**
     * @return the {@code name} property value.
     */
    @Nullable
    public String name() {
        return name;
    }

    /**
     * @return the {@code sequenceNumber} property value.
     */
    public int sequenceNumber() {
        return sequenceNumber;
    }

    /**
     * @return the {@code isActive} property value.
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * @return the {@code entityTypeName} property value.
     */
    @Nullable
    public String entityTypeName() {
        return entityTypeName;
    }

    /**
     * @return the {@code created} property value.
     */
    @Nullable
    public String created() {
        return created;
    }

    /**
     * @return the {@code lastModified} property value.
     */
    @Nullable
    public String lastModified() {
        return lastModified;
    }

    /**
     * @return the {@code entityId} property value.
     */
    @Nullable
    public String entityId() {
        return entityId;
    }

    /**
     * @return the {@code propertyBag} property value.
     */
    @Nullable
    public UpdateSubscriptionsRequestBody.PropertyBag propertyBag() {
        return propertyBag;
    }

    /**
     * @return the {@code scopeId} property value.
     */
    @Nullable
    public String scopeId() {
        return scopeId;
    }

    /**
     * Sets the value of the {@code name} property.
     *
     * @param name the new value for the property.
     */
    @ObjectiveCName("setName:")
    public void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * Sets the value of the {@code sequenceNumber} property.
     *
     * @param sequenceNumber the new value for the property.
     */
    @ObjectiveCName("setSequenceNumber:")
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Sets the value of the {@code isActive} property.
     *
     * @param isActive the new value for the property.
     */
    @ObjectiveCName("setIsActive:")
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Sets the value of the {@code entityTypeName} property.
     *
     * @param entityTypeName the new value for the property.
     */
    @ObjectiveCName("setEntityTypeName:")
    public void setEntityTypeName(@Nullable String entityTypeName) {
        this.entityTypeName = entityTypeName;
    }

    /**
     * Sets the value of the {@code created} property.
     *
     * @param created the new value for the property.
     */
    @ObjectiveCName("setCreated:")
    public void setCreated(@Nullable String created) {
        this.created = created;
    }

    /**
     * Sets the value of the {@code lastModified} property.
     *
     * @param lastModified the new value for the property.
     */
    @ObjectiveCName("setLastModified:")
    public void setLastModified(@Nullable String lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Sets the value of the {@code entityId} property.
     *
     * @param entityId the new value for the property.
     */
    @ObjectiveCName("setEntityId:")
    public void setEntityId(@Nullable String entityId) {
        this.entityId = entityId;
    }

    /**
     * Sets the value of the {@code propertyBag} property.
     *
     * @param propertyBag the new value for the property.
     */
    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(@Nullable UpdateSubscriptionsRequestBody.PropertyBag propertyBag) {
        // Stores the reference without copying, so later changes to the passed bag show through
        // this object.
        this.propertyBag = propertyBag;
    }

    /**
     * Sets the value of the {@code scopeId} property.
     *
     * @param scopeId the new value for the property.
     */
    @ObjectiveCName("setScopeId:")
    public void setScopeId(@Nullable String scopeId) {
        this.scopeId = scopeId;
    }

    /**
     * Equality is by value across all nine fields. Any field added here must also be added to
     * hashCode, or equal objects could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means only an exact UpdateSubscriptionsRequestBodyImpl can be equal. A
        // subclass, or another implementation of the interface with identical values, never is.
        if (o == null || getClass() != o.getClass()) return false;
        UpdateSubscriptionsRequestBody impl = (UpdateSubscriptionsRequestBody) o;

        // Null-safe comparison: two nulls count as equal, and null never equals a non-null value.
        if (!(name() != null ? name().equals(impl.name()) : impl.name() == null)) return false;
        if (!(sequenceNumber() == impl.sequenceNumber())) return false;
        if (!(isActive() == impl.isActive())) return false;
        if (!(entityTypeName() != null ? entityTypeName().equals(impl.entityTypeName()) : impl.entityTypeName() == null)) return false;
        if (!(created() != null ? created().equals(impl.created()) : impl.created() == null)) return false;
        if (!(lastModified() != null ? lastModified().equals(impl.lastModified()) : impl.lastModified() == null)) return false;
        if (!(entityId() != null ? entityId().equals(impl.entityId()) : impl.entityId() == null)) return false;
        // Relies on the bag's own equals, which also checks the exact class. A bag of a different
        // class never matches, even with the same strings.
        if (!(propertyBag() != null ? propertyBag().equals(impl.propertyBag()) : impl.propertyBag() == null)) return false;
        if (!(scopeId() != null ? scopeId().equals(impl.scopeId()) : impl.scopeId() == null)) return false;
        return true;
    }


    /**
     * Combines the fields in the same order as equals, seeded with 0 and multiplied by 31 at each
     * step. int overflow wraps silently. Example: with only sequenceNumber 2 and isActive true, h
     * is 2, then 2*31+1 = 63. It is then multiplied by 31 once for each of the six null fields
     * that follow, wrapping past the int range.
     */
    @Override
    public int hashCode() {
        int h = 0;
        h = 31 * h + (name() != null ? name().hashCode() : 0);
        h = 31 * h + sequenceNumber();
        // Booleans contribute 1 or 0, so flipping isActive changes the hash.
        h = 31 * h + (isActive() ? 1 : 0);
        h = 31 * h + (entityTypeName() != null ? entityTypeName().hashCode() : 0);
        h = 31 * h + (created() != null ? created().hashCode() : 0);
        h = 31 * h + (lastModified() != null ? lastModified().hashCode() : 0);
        h = 31 * h + (entityId() != null ? entityId().hashCode() : 0);
        h = 31 * h + (propertyBag() != null ? propertyBag().hashCode() : 0);
        h = 31 * h + (scopeId() != null ? scopeId().hashCode() : 0);
        return h;
    }

    /**
     * Reads the fields directly, and null values print as "null". The prefix is the interface
     * name, not the Impl name. The nested bag prints through its own toString, e.g.
     * "propertyBag=PropertyBag{subscriptions=..., username=...}".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateSubscriptionsRequestBody{");
        sb.append("name=").append(name);
        sb.append(", sequenceNumber=").append(sequenceNumber);
        sb.append(", isActive=").append(isActive);
        sb.append(", entityTypeName=").append(entityTypeName);
        sb.append(", created=").append(created);
        sb.append(", lastModified=").append(lastModified);
        sb.append(", entityId=").append(entityId);
        sb.append(", propertyBag=").append(propertyBag);
        sb.append(", scopeId=").append(scopeId);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Validates that all the {@link Nonnull} properties have their value set.
     *
     * @return the current instance.
     */
    @Nonnull
    public UpdateSubscriptionsRequestBody validateNonnull() {
        // No property of this type is declared Nonnull, so the list is never filled. This method
        // always returns this and never throws.
        final List<String> nullPropertiesNames = new ArrayList<>();

        if (!nullPropertiesNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullPropertiesNames, ", "));
        }

        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public UpdateSubscriptionsRequestBodyImpl newCopy() {
        // Full copy through the copy constructor, including a fresh bag.
        return new UpdateSubscriptionsRequestBodyImpl(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void copyFrom(@Nonnull UpdateSubscriptionsRequestBody copyFrom) {
        // Every field is overwritten, including nulls, so values already on this instance do not
        // survive the copy.
        name = copyFrom.name();
        sequenceNumber = copyFrom.sequenceNumber();
        isActive = copyFrom.isActive();
        entityTypeName = copyFrom.entityTypeName();
        created = copyFrom.created();
        lastModified = copyFrom.lastModified();
        entityId = copyFrom.entityId();
        // Copies the bag into a new PropertyBagImpl so later edits on either side do not cross
        // over; a null bag stays null. Because the copy always holds a PropertyBagImpl, it equals
        // the source only when the source's bag was also a PropertyBagImpl with the same strings.
        propertyBag = copyFrom.propertyBag() == null ? null : new PropertyBagImpl(copyFrom.propertyBag());
        scopeId = copyFrom.scopeId();
    }

    /**
     * Creates a new {@link Builder}.
     *
     * @return the {@link Builder}.
     */
    @Nonnull
    public static UpdateSubscriptionsRequestBodyImpl.Builder builder() {
        return new UpdateSubscriptionsRequestBodyImpl.Builder();
    }

    /**
     * Creates a new {@link Builder}.
     *
     * @return the {@link Builder}.
     */
    @Nonnull
    public static UpdateSubscriptionsRequestBodyImpl.Builder builder(@Nonnull UpdateSubscriptionsRequestBody copyFrom) {
        return new UpdateSubscriptionsRequestBodyImpl.Builder(copyFrom);
    }

    /**
     * No defaults are defined; returns the same instance unchanged.
     */
    public UpdateSubscriptionsRequestBodyImpl applyDefaults() {
        return this;
    }

    /**
     * Wraps one instance created at construction. build returns that instance itself, not a copy.
     * Setters called after build therefore change the already built object, and repeated build
     * calls return the same object.
     */
    public static class Builder {
        private final UpdateSubscriptionsRequestBodyImpl instance;

        public Builder() {
            this.instance = new UpdateSubscriptionsRequestBodyImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull UpdateSubscriptionsRequestBody copyFrom) {
            // Starts from a copy, so edits made through the builder never reach copyFrom.
            this.instance = new UpdateSubscriptionsRequestBodyImpl(copyFrom);
        }

        /**
         * Sets the value of the {@code name} property.
         *
         * @param name the new value for the property.
         * @return the current builder.
         */
        @ObjectiveCName("name:")
        public Builder name(@Nullable String name) {
            instance.setName(name);
            return this;
        }

        /**
         * Sets the value of the {@code sequenceNumber} property.
         *
         * @param sequenceNumber the new value for the property.
         * @return the current builder.
         */
        @ObjectiveCName("sequenceNumber:")
        public Builder sequenceNumber(int sequenceNumber) {
            instance.setSequenceNumber(sequenceNumber);
            return this;
        }

        /**
         * Sets the value of the {@code isActive} property.
         *
         * @param isActive the new value for the property.
         * @return the current builder.
         */
        @ObjectiveCName("isActive:")
        public Builder isActive(boolean isActive) {
            instance.setIsActive(isActive);
            return this;
        }

        /**
         * Sets the value of the {@code entityTypeName} property.
         *
         * @param entityTypeName the new value for the property.
         * @return the current builder.
         */
        @ObjectiveCName("entityTypeName:")
        public Builder entityTypeName(@Nullable String entityTypeName) {
            instance.setEntityTypeName(entityTypeName);
            return this;
        }

        /**
         * Sets the value of the {@code created} property.
         *
         * @param created the new value for the property.
         * @return the current builder.
         */
        @ObjectiveCName("created:")
        public Builder created(@Nullable String created) {
            instance.setCreated(created);
            return this;
        }

        /**
         * Sets the value of the {@code lastModified} property.
         *
         * @param lastModified the new value for the property.
         * @return the current builder.
         */
        @ObjectiveCName("lastModified:")
        public Builder lastModified(@Nullable String lastModified) {
            instance.setLastModified(lastModified);
            return this;
        }

        /**
         * Sets the value of the {@code entityId} property.
         *
         * @param entityId the new value for the property.
         * @return the current builder.
         */
        @ObjectiveCName("entityId:")
        public Builder entityId(@Nullable String entityId) {
            instance.setEntityId(entityId);
            return this;
        }

        /**
         * Sets the value of the {@code propertyBag} property.
         *
         * @param propertyBag the new value for the property.
         * @return the current builder.
         */
        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(@Nullable UpdateSubscriptionsRequestBody.PropertyBag propertyBag) {
            // The bag is stored by reference, not copied, so later changes to it show through the
            // built object.
            instance.setPropertyBag(propertyBag);
            return this;
        }

        /**
         * Sets the value of the {@code scopeId} property.
         *
         * @param scopeId the new value for the property.
         * @return the current builder.
         */
        @ObjectiveCName("scopeId:")
        public Builder scopeId(@Nullable String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        /**
         * Creates a new {@link UpdateSubscriptionsRequestBodyImpl} based on the current builder values.
         *
         * @return the new entry.
         */
        @Nonnull
        public UpdateSubscriptionsRequestBodyImpl build() {
            // applyDefaults returns the same instance, so this hands out the builder's working
            // object.
            return instance.applyDefaults();
        }
    }

    /**
     * Mutable bag of two nullable strings. Same copy, equality and builder rules as the outer
     * class.
     */
    public static class PropertyBagImpl implements UpdateSubscriptionsRequestBody.PropertyBag, SCRATCHMutableCopyable<UpdateSubscriptionsRequestBody.PropertyBag> {
        @Nullable String subscriptions;
        @Nullable String username;

        /**
         * Both fields are strings, so this copy is fully detached from the source.
         */
        public PropertyBagImpl(@Nonnull UpdateSubscriptionsRequestBody.PropertyBag copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        /**
         * Creates a new {@link PropertyBagImpl}.
         */
        public PropertyBagImpl() {
        }

        /**
         * @return the {@code subscriptions} property value.
         */
        @Nullable
        public String subscriptions() {
            return subscriptions;
        }

        /**
         * @return the {@code username} property value.
         */
        @Nullable
        public String username() {
            return username;
        }

        /**
         * Sets the value of the {@code subscriptions} property.
         *
         * @param subscriptions the new value for the property.
         */
        @ObjectiveCName("setSubscriptions:")
        public void setSubscriptions(@Nullable String subscriptions) {
            this.subscriptions = subscriptions;
        }

        /**
         * Sets the value of the {@code username} property.
         *
         * @param username the new value for the property.
         */
        @ObjectiveCName("setUsername:")
        public void setUsername(@Nullable String username) {
            this.username = username;
        }

        /**
         * Exact-class equality: only another PropertyBagImpl with equal strings matches, with
         * nulls equal to nulls.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UpdateSubscriptionsRequestBody.PropertyBag impl = (UpdateSubscriptionsRequestBody.PropertyBag) o;

            if (!(subscriptions() != null ? subscriptions().equals(impl.subscriptions()) : impl.subscriptions() == null)) return false;
            if (!(username() != null ? username().equals(impl.username()) : impl.username() == null)) return false;
            return true;
        }


        /**
         * Same 31-multiplier scheme as the outer hashCode. Example: subscriptions "a" (hash 97)
         * and username null give 97*31+0 = 3007. Both null give 0.
         */
        @Override
        public int hashCode() {
            int h = 0;
            h = 31 * h + (subscriptions() != null ? subscriptions().hashCode() : 0);
            h = 31 * h + (username() != null ? username().hashCode() : 0);
            return h;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("PropertyBag{");
            sb.append("subscriptions=").append(subscriptions);
            sb.append(", username=").append(username);
            sb.append("}");
            return sb.toString();
        }

        /**
         * Validates that all the {@link Nonnull} properties have their value set.
         *
         * @return the current instance.
         */
        @Nonnull
        public UpdateSubscriptionsRequestBody.PropertyBag validateNonnull() {
            // Neither property is declared Nonnull, so this never throws and always returns this.
            final List<String> nullPropertiesNames = new ArrayList<>();

            if (!nullPropertiesNames.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullPropertiesNames, ", "));
            }

            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Nonnull
        public UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl newCopy() {
            return new UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void copyFrom(@Nonnull UpdateSubscriptionsRequestBody.PropertyBag copyFrom) {
            subscriptions = copyFrom.subscriptions();
            username = copyFrom.username();
        }

        /**
         * Creates a new {@link Builder}.
         *
         * @return the {@link Builder}.
         */
        @Nonnull
        public static UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl.Builder builder() {
            return new UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl.Builder();
        }

        /**
         * Creates a new {@link Builder}.
         *
         * @return the {@link Builder}.
         */
        @Nonnull
        public static UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl.Builder builder(@Nonnull UpdateSubscriptionsRequestBody.PropertyBag copyFrom) {
            return new UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl.Builder(copyFrom);
        }

        /**
         * No defaults are defined; returns this unchanged.
         */
        public UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl applyDefaults() {
            return this;
        }

        /**
         * build returns the builder's own instance, so later setter calls also change what was
         * built.
         */
        public static class Builder {
            private final UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl instance;

            public Builder() {
                this.instance = new UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull UpdateSubscriptionsRequestBody.PropertyBag copyFrom) {
                this.instance = new UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl(copyFrom);
            }

            /**
             * Sets the value of the {@code subscriptions} property.
             *
             * @param subscriptions the new value for the property.
             * @return the current builder.
             */
            @ObjectiveCName("subscriptions:")
            public UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl.Builder subscriptions(@Nullable String subscriptions) {
                instance.setSubscriptions(subscriptions);
                return this;
            }

            /**
             * Sets the value of the {@code username} property.
             *
             * @param username the new value for the property.
             * @return the current builder.
             */
            @ObjectiveCName("username:")
            public UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl.Builder username(@Nullable String username) {
                instance.setUsername(username);
                return this;
            }

            /**
             * Creates a new {@link PropertyBagImpl} based on the current builder values.
             *
             * @return the new entry.
             */
            @Nonnull
            public UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
