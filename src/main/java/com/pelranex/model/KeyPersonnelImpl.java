/*
 * Models a key person as an id, an entity type name and a nested property bag of first name, last
 * name and job title. The outer class and the nested PropertyBagImpl share one pattern:
 * package-private fields, setters, a copy constructor built on copyFrom, and a fluent builder
 * whose build returns its live instance. Outer copies get their own PropertyBagImpl, while the
 * setter and builder store whatever bag they are given. Equality and hashing cover every field,
 * recurse into the bag, and require the exact same class at each level.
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
 * Mutable key-personnel profile. copyFrom rebuilds the property bag.
 */
public class KeyPersonnelImpl implements KeyPersonnel, SCRATCHMutableCopyable<KeyPersonnel> {
    /**
     * Holds only strings, so its copies share nothing mutable.
     */
    public static class PropertyBagImpl implements KeyPersonnel.PropertyBag, SCRATCHMutableCopyable<KeyPersonnel.PropertyBag> {
        /**
         * Package-private like the outer fields; each may be null, and equals, hashCode and
         * toString all handle that.
         */
        String firstName;
        String lastName;
        String jobTitle;

        public PropertyBagImpl(KeyPersonnel.PropertyBag other) {
            this();
            // Overwrites all three fields from other; a null other throws NullPointerException at
            // its first getter call.
            copyFrom(other);
        }

        public PropertyBagImpl() {
        }

        @Override
        public @Nullable String firstName() {
            return firstName;
        }

        @Override
        public @Nullable String lastName() {
            return lastName;
        }

        @Override
        public @Nullable String jobTitle() {
            return jobTitle;
        }

        @ObjectiveCName("setFirstName:")
        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        @ObjectiveCName("setLastName:")
        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        @ObjectiveCName("setJobTitle:")
        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Exact-class check: a PropertyBag from another implementation never equals this one,
            // even with the same three strings.
            if (o == null || getClass() != o.getClass()) return false;
            KeyPersonnel.PropertyBag that = (KeyPersonnel.PropertyBag) o;
            if (firstName() != null ? !firstName().equals(that.firstName()) : that.firstName() != null) return false;
            if (lastName() != null ? !lastName().equals(that.lastName()) : that.lastName() != null) return false;
            if (jobTitle() != null ? !jobTitle().equals(that.jobTitle()) : that.jobTitle() != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Fields fold in the order first name, last name, job title; all null gives 0, and
            // first name "a" alone gives 97, then 31*97 = 3007, then 31*3007 = 93217.
            result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
            result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
            result = 31 * result + (jobTitle() != null ? jobTitle().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PropertyBag{"
                    + "firstName=" + firstName
                    + ", lastName=" + lastName
                    + ", jobTitle=" + jobTitle
                    + "}";
        }

        @Nonnull
        public KeyPersonnel.PropertyBag validateNonnull() {
            // No field is listed as required, so the list stays empty and the method returns this.
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Override
        @Nonnull
        public PropertyBagImpl newCopy() {
            // The copy constructor copies the three string references, and strings are immutable,
            // so the copy is fully independent.
            return new PropertyBagImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull KeyPersonnel.PropertyBag other) {
            firstName = other.firstName();
            lastName = other.lastName();
            jobTitle = other.jobTitle();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull KeyPersonnel.PropertyBag other) {
            return new Builder(other);
        }

        public PropertyBagImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull KeyPersonnel.PropertyBag other) {
                instance = new PropertyBagImpl(other);
            }

            @ObjectiveCName("firstName:")
            public Builder firstName(String firstName) {
                instance.setFirstName(firstName);
                return this;
            }

            @ObjectiveCName("lastName:")
            public Builder lastName(String lastName) {
                instance.setLastName(lastName);
                return this;
            }

            @ObjectiveCName("jobTitle:")
            public Builder jobTitle(String jobTitle) {
                instance.setJobTitle(jobTitle);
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

    String id;
    String entityTypeName;
    /**
     * Typed as the interface, so any PropertyBag implementation can be stored here through the
     * setter or builder.
     */
    PropertyBag propertyBag;

    public KeyPersonnelImpl(KeyPersonnel other) {
        this();
        // Routes through copyFrom, so the new record gets its own PropertyBagImpl rather than
        // other's bag object.
        copyFrom(other);
    }

    public KeyPersonnelImpl() {
    }

    @Override
    public @Nullable String id() {
        return id;
    }

    @Override
    public @Nullable String entityTypeName() {
        return entityTypeName;
    }

    @Override
    public @Nullable PropertyBag propertyBag() {
        return propertyBag;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setEntityTypeName:")
    public void setEntityTypeName(String entityTypeName) {
        this.entityTypeName = entityTypeName;
    }

    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(PropertyBag propertyBag) {
        // Stores the given bag as is, unlike copyFrom; later changes to that bag object show
        // through this record.
        this.propertyBag = propertyBag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KeyPersonnel that = (KeyPersonnel) o;
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (entityTypeName() != null ? !entityTypeName().equals(that.entityTypeName()) : that.entityTypeName() != null) return false;
        // Delegates to the bag's equals; when this side holds a PropertyBagImpl, the other bag
        // must also be a PropertyBagImpl to match.
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (entityTypeName() != null ? entityTypeName().hashCode() : 0);
        // The bag's own hash is folded in last; with id "b" and all else null the steps are 98,
        // then 31*98 = 3038, then 31*3038 = 94178.
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "KeyPersonnel{"
                + "id=" + id
                + ", entityTypeName=" + entityTypeName
                + ", propertyBag=" + propertyBag
                + "}";
    }

    @Nonnull
    public KeyPersonnel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        // No field is listed as required, so the list stays empty and the method returns this.
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public KeyPersonnelImpl newCopy() {
        // Gives a record with its own bag copy, so changing the copy's bag does not touch this
        // one; only strings are shared.
        return new KeyPersonnelImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull KeyPersonnel other) {
        id = other.id();
        entityTypeName = other.entityTypeName();
        // A null bag stays null; otherwise it is rebuilt as a PropertyBagImpl, so if the source
        // bag is another PropertyBag class, copy.equals(source) is false because
        // PropertyBagImpl.equals needs the same class.
        propertyBag = other.propertyBag() == null ? null : new KeyPersonnelImpl.PropertyBagImpl(other.propertyBag());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull KeyPersonnel other) {
        return new Builder(other);
    }

    /**
     * Sets nothing, including the bag, and returns this, so a record built without a bag keeps
     * propertyBag null.
     */
    public KeyPersonnelImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final KeyPersonnelImpl instance;

        public Builder() {
            instance = new KeyPersonnelImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull KeyPersonnel other) {
            // Starts from a copy of other, so builder calls never change the source record or its
            // bag.
            instance = new KeyPersonnelImpl(other);
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("entityTypeName:")
        public Builder entityTypeName(String entityTypeName) {
            instance.setEntityTypeName(entityTypeName);
            return this;
        }

        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(PropertyBag propertyBag) {
            // Stores the caller's bag without copying, unlike builder(other), which goes through
            // copyFrom.
            instance.setPropertyBag(propertyBag);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public KeyPersonnelImpl build() {
            return instance.applyDefaults();
        }
    }
}
