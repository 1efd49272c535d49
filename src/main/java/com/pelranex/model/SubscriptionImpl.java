/*
 * Mutable, copyable implementation of a subscription record and its nested property bag, each with
 * null-safe value equality, a readable toString and a fluent Builder. Both classes copy through
 * copyFrom, which the copy constructors, newCopy and Builder(other) call. The outer copyFrom gives
 * the copy its own PropertyBagImpl, while setPropertyBag and Builder.propertyBag store the given
 * bag object itself. Nothing gets a default, so build returns the instance with unset fields still
 * null.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable subscription profile. copyFrom rebuilds the property bag.
 */
public class SubscriptionImpl implements Subscription, SCRATCHMutableCopyable<Subscription> {
    /**
     * Nested bag that holds the subscriptions string and the username; as a static nested class it
     * keeps no link to an outer SubscriptionImpl and can be built on its own.
     */
    public static class PropertyBagImpl implements Subscription.PropertyBag, SCRATCHMutableCopyable<Subscription.PropertyBag> {
        String subscriptions;
        String username;

        public PropertyBagImpl(Subscription.PropertyBag other) {
            this();
            copyFrom(other);
        }

        public PropertyBagImpl() {
        }

        @Override
        public @Nullable String subscriptions() {
            return subscriptions;
        }

        @Override
        public @Nullable String username() {
            return username;
        }

        @ObjectiveCName("setSubscriptions:")
        public void setSubscriptions(String subscriptions) {
            this.subscriptions = subscriptions;
        }

        @ObjectiveCName("setUsername:")
        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // getClass equality limits matches to PropertyBagImpl, and both strings are compared
            // null-safely.
            Subscription.PropertyBag that = (Subscription.PropertyBag) o;
            if (subscriptions() != null ? !subscriptions().equals(that.subscriptions()) : that.subscriptions() != null) return false;
            if (username() != null ? !username().equals(that.username()) : that.username() != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With subscriptions "x" and username null the steps give 31*0+120 = 120, then
            // 31*120+0 = 3720.
            int result = 0;
            result = 31 * result + (subscriptions() != null ? subscriptions().hashCode() : 0);
            result = 31 * result + (username() != null ? username().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints the fields directly, so a null shows as "null", as in
            // PropertyBag{subscriptions=null, username=u}.
            return "PropertyBag{"
                    + "subscriptions=" + subscriptions
                    + ", username=" + username
                    + "}";
        }

        @Nonnull
        public Subscription.PropertyBag validateNonnull() {
            // No field is declared nonnull, so nullFields stays empty and the bag itself is
            // returned.
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Override
        @Nonnull
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Subscription.PropertyBag other) {
            // Both values are Strings, which are immutable, so assigning the references gives an
            // independent copy; a null other throws NullPointerException here.
            subscriptions = other.subscriptions();
            username = other.username();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Subscription.PropertyBag other) {
            return new Builder(other);
        }

        public PropertyBagImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            /**
             * Created once in the constructor, then shared by every fluent call and by build.
             */
            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Subscription.PropertyBag other) {
                instance = new PropertyBagImpl(other);
            }

            @ObjectiveCName("subscriptions:")
            public Builder subscriptions(String subscriptions) {
                instance.setSubscriptions(subscriptions);
                return this;
            }

            @ObjectiveCName("username:")
            public Builder username(String username) {
                instance.setUsername(username);
                return this;
            }

            /**
             * Returns the builder's own instance, so later builder calls still change it.
             */
            @Nonnull
            public PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * All five fields are package-private, so code in the same package can read and write them
     * without the setters.
     */
    String id;
    String name;
    String entityTypeName;
    String scopeId;
    /**
     * Can hold any PropertyBag implementation, but copyFrom always stores a PropertyBagImpl or
     * null.
     */
    PropertyBag propertyBag;

    /**
     * Delegates to copyFrom, so other must be non-null, and the new object owns a separate bag.
     */
    public SubscriptionImpl(Subscription other) {
        this();
        copyFrom(other);
    }

    public SubscriptionImpl() {
    }

    @Override
    public @Nullable String id() {
        return id;
    }

    @Override
    public @Nullable String name() {
        return name;
    }

    @Override
    public @Nullable String entityTypeName() {
        return entityTypeName;
    }

    @Override
    public @Nullable String scopeId() {
        return scopeId;
    }

    @Override
    public @Nullable PropertyBag propertyBag() {
        return propertyBag;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setEntityTypeName:")
    public void setEntityTypeName(String entityTypeName) {
        this.entityTypeName = entityTypeName;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(PropertyBag propertyBag) {
        // Stores the reference itself, so later changes made to a mutable bag passed here show
        // through this subscription.
        this.propertyBag = propertyBag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Compares the fields in declaration order, with two nulls counting as equal; the bag is
        // compared through its own equals, so a PropertyBagImpl here never matches a bag of
        // another class.
        Subscription that = (Subscription) o;
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (entityTypeName() != null ? !entityTypeName().equals(that.entityTypeName()) : that.entityTypeName() != null) return false;
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds five hashes as 31 * result + hash; with only id "7" set (hash 55) the steps give
        // 55, 1705, 52855, 1638505 and 50793655.
        int result = 0;
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (entityTypeName() != null ? entityTypeName().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // With only id "7" set this prints Subscription{id=7, name=null, entityTypeName=null,
        // scopeId=null, propertyBag=null}; a set bag is shown through its own toString.
        return "Subscription{"
                + "id=" + id
                + ", name=" + name
                + ", entityTypeName=" + entityTypeName
                + ", scopeId=" + scopeId
                + ", propertyBag=" + propertyBag
                + "}";
    }

    @Nonnull
    public Subscription validateNonnull() {
        // Every field is nullable, so nothing is added to nullFields and this is returned
        // unchanged.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public SubscriptionImpl newCopy() {
        return new SubscriptionImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Subscription other) {
        id = other.id();
        name = other.name();
        entityTypeName = other.entityTypeName();
        scopeId = other.scopeId();
        // A new PropertyBagImpl is built from the source bag, so later setter calls on either
        // side's bag do not reach the other; a null bag stays null.
        propertyBag = other.propertyBag() == null ? null : new SubscriptionImpl.PropertyBagImpl(other.propertyBag());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Subscription other) {
        return new Builder(other);
    }

    /**
     * Returns this unchanged, so unset fields stay null.
     */
    public SubscriptionImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * Created in the constructor and changed in place by each fluent call.
         */
        private final SubscriptionImpl instance;

        public Builder() {
            instance = new SubscriptionImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Subscription other) {
            // Starts from a copy of other, so changes made through this builder leave other
            // untouched.
            instance = new SubscriptionImpl(other);
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @ObjectiveCName("entityTypeName:")
        public Builder entityTypeName(String entityTypeName) {
            instance.setEntityTypeName(entityTypeName);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(PropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public SubscriptionImpl build() {
            return instance.applyDefaults();
        }
    }
}
