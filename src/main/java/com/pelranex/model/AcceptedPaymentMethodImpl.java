/*
 * Holds an accepted payment method as a mutable value object with ten fields, one of them a nested
 * property bag with fulfillment and payment type strings. Values are read through interface
 * accessors and written through setters or a fluent Builder. The copy constructor, newCopy and
 * copyFrom share the immutable strings but build a fresh PropertyBagImpl, so a copy's bag is
 * independent of the source's. equals and hashCode cover the same ten fields null-safely and treat
 * a different runtime class as unequal. Each Builder fills one instance in place, and build
 * returns that instance after applyDefaults, which changes nothing here.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * The newCopy and copyFrom overrides below come from SCRATCHMutableCopyable, and the accessors
 * come from AcceptedPaymentMethod.
 */
public class AcceptedPaymentMethodImpl implements AcceptedPaymentMethod, SCRATCHMutableCopyable<AcceptedPaymentMethod> {
    /**
     * Fields are package-private and not final, so code in com.pelranex.model can write them
     * without the setters. Nothing stops the reference fields from being null, while the two
     * primitives default to 0 and false.
     */
    String name;
    int sequenceNumber;
    boolean isActive;
    String entityTypeName;
    String created;
    String createdBy;
    String lastModified;
    String lastModifiedBy;
    String id;
    /**
     * Held by reference when set through setPropertyBag or the Builder, but replaced by a fresh
     * PropertyBagImpl whenever copyFrom runs.
     */
    PropertyBag propertyBag;

    /**
     * Runs the no-arg constructor and then copyFrom, so a null source fails with a
     * NullPointerException at its first accessor call.
     */
    public AcceptedPaymentMethodImpl(AcceptedPaymentMethod acceptedPaymentMethod) {
        this();
        copyFrom(acceptedPaymentMethod);
    }

    public AcceptedPaymentMethodImpl() {
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int sequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public String entityTypeName() {
        return entityTypeName;
    }

    @Override
    public String created() {
        return created;
    }

    @Override
    public String createdBy() {
        return createdBy;
    }

    @Override
    public String lastModified() {
        return lastModified;
    }

    @Override
    public String lastModifiedBy() {
        return lastModifiedBy;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public PropertyBag propertyBag() {
        return propertyBag;
    }

    /**
     * ObjectiveCName fixes the selector this setter gets when J2ObjC translates the class, so
     * renaming the Java method leaves the Objective-C name unchanged.
     */
    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setSequenceNumber:")
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * The parameter is named active while the field is isActive, so the assignment needs no this
     * qualifier.
     */
    @ObjectiveCName("setIsActive:")
    public void setIsActive(boolean active) {
        isActive = active;
    }

    @ObjectiveCName("setEntityTypeName:")
    public void setEntityTypeName(String entityTypeName) {
        this.entityTypeName = entityTypeName;
    }

    @ObjectiveCName("setCreated:")
    public void setCreated(String created) {
        this.created = created;
    }

    @ObjectiveCName("setCreatedBy:")
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @ObjectiveCName("setLastModified:")
    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    @ObjectiveCName("setLastModifiedBy:")
    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's bag itself, not a copy; if that bag is a PropertyBagImpl, later setter
     * calls on it show through this object.
     */
    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain AcceptedPaymentMethodImpl, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The cast is to the interface, but the class check above already guarantees the object is
        // an AcceptedPaymentMethodImpl.
        AcceptedPaymentMethod that = (AcceptedPaymentMethod) obj;
        // Every reference field uses this null-safe pattern: two nulls match, a single null fails,
        // and otherwise the field's equals decides.
        if (name() != null ? !name().equals(that.name()) : that.name() != null) {
            return false;
        }
        if (sequenceNumber() != that.sequenceNumber()) {
            return false;
        }
        if (isActive() != that.isActive()) {
            return false;
        }
        if (entityTypeName() != null ? !entityTypeName().equals(that.entityTypeName()) : that.entityTypeName() != null) {
            return false;
        }
        if (created() != null ? !created().equals(that.created()) : that.created() != null) {
            return false;
        }
        if (createdBy() != null ? !createdBy().equals(that.createdBy()) : that.createdBy() != null) {
            return false;
        }
        if (lastModified() != null ? !lastModified().equals(that.lastModified()) : that.lastModified() != null) {
            return false;
        }
        if (lastModifiedBy() != null ? !lastModifiedBy().equals(that.lastModifiedBy()) : that.lastModifiedBy() != null) {
            return false;
        }
        if (id() != null ? !id().equals(that.id()) : that.id() != null) {
            return false;
        }
        // PropertyBagImpl's equals also checks runtime class, so a bag of another PropertyBag type
        // with the same strings does not match.
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same ten fields that equals compares, with nulls counted as 0. For example,
        // name null, sequenceNumber 2 and active true give 0, then 31*0+2=2, then 31*2+1=63. Later
        // steps keep multiplying by 31 and wrap on int overflow.
        int result = name() != null ? name().hashCode() : 0;
        result = 31 * result + sequenceNumber();
        result = 31 * result + (isActive() ? 1 : 0);
        result = 31 * result + (entityTypeName() != null ? entityTypeName().hashCode() : 0);
        result = 31 * result + (created() != null ? created().hashCode() : 0);
        result = 31 * result + (createdBy() != null ? createdBy().hashCode() : 0);
        result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
        result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads fields directly: a null field prints as the text null, and the bag contributes its
        // own toString.
        return "AcceptedPaymentMethod{" +
                "name=" + name +
                ", sequenceNumber=" + sequenceNumber +
                ", isActive=" + isActive +
                ", entityTypeName=" + entityTypeName +
                ", created=" + created +
                ", createdBy=" + createdBy +
                ", lastModified=" + lastModified +
                ", lastModifiedBy=" + lastModifiedBy +
                ", id=" + id +
                ", propertyBag=" + propertyBag +
                '}';
    }

    @Nonnull
    public AcceptedPaymentMethod validateNonnull() {
        // No check adds to missingFields, so the list stays empty and this method returns this
        // without throwing.
        List<String> missingFields = new ArrayList<>();
        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public AcceptedPaymentMethodImpl newCopy() {
        // Goes through the copy constructor, so the returned object gets its own PropertyBagImpl
        // rather than sharing the bag.
        return new AcceptedPaymentMethodImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull AcceptedPaymentMethod source) {
        // Strings are immutable, so copying their references is enough.
        name = source.name();
        sequenceNumber = source.sequenceNumber();
        isActive = source.isActive();
        entityTypeName = source.entityTypeName();
        created = source.created();
        createdBy = source.createdBy();
        lastModified = source.lastModified();
        lastModifiedBy = source.lastModifiedBy();
        id = source.id();
        // A non-null bag of any PropertyBag type becomes a new PropertyBagImpl holding its two
        // strings, so setter calls on either bag no longer affect the other.
        propertyBag = source.propertyBag() == null ? null : new PropertyBagImpl(source.propertyBag());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull AcceptedPaymentMethod source) {
        // Starts from a copy of source, so nothing done through the builder changes source.
        return new Builder(source);
    }

    /**
     * Sets nothing and returns this instance; both build methods call it, so any default set here
     * would reach every built object.
     */
    public AcceptedPaymentMethodImpl applyDefaults() {
        return this;
    }

    /**
     * A mutable two-string PropertyBag that follows the outer class's copy, equality and builder
     * conventions.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {
        String fulfillmentType;
        String paymentType;

        /**
         * Like the outer copy constructor, a null source throws a NullPointerException inside
         * copyFrom.
         */
        public PropertyBagImpl(PropertyBag propertyBag) {
            this();
            copyFrom(propertyBag);
        }

        public PropertyBagImpl() {
        }

        @Override
        public String fulfillmentType() {
            return fulfillmentType;
        }

        @Override
        public String paymentType() {
            return paymentType;
        }

        @ObjectiveCName("setFulfillmentType:")
        public void setFulfillmentType(String fulfillmentType) {
            this.fulfillmentType = fulfillmentType;
        }

        @ObjectiveCName("setPaymentType:")
        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            PropertyBag that = (PropertyBag) obj;
            if (fulfillmentType() != null ? !fulfillmentType().equals(that.fulfillmentType()) : that.fulfillmentType() != null) {
                return false;
            }
            if (paymentType() != null ? !paymentType().equals(that.paymentType()) : that.paymentType() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same 31-based mixing as the outer class. For example, fulfillmentType null and
            // paymentType "a" give 0, then 31*0+97=97.
            int result = fulfillmentType() != null ? fulfillmentType().hashCode() : 0;
            result = 31 * result + (paymentType() != null ? paymentType().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PropertyBag{" +
                    "fulfillmentType=" + fulfillmentType +
                    ", paymentType=" + paymentType +
                    '}';
        }

        @Nonnull
        public PropertyBag validateNonnull() {
            // missingFields is never added to, so this method always returns this.
            List<String> missingFields = new ArrayList<>();
            if (!missingFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
            }
            return this;
        }

        @Nonnull
        @Override
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull PropertyBag source) {
            // Both fields are strings, so copying the references already gives an independent
            // copy.
            fulfillmentType = source.fulfillmentType();
            paymentType = source.paymentType();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull PropertyBag source) {
            return new Builder(source);
        }

        public PropertyBagImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            /**
             * One PropertyBagImpl is created per builder and changed in place by each call.
             */
            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull PropertyBag source) {
                instance = new PropertyBagImpl(source);
            }

            @ObjectiveCName("fulfillmentType:")
            public Builder fulfillmentType(String fulfillmentType) {
                instance.setFulfillmentType(fulfillmentType);
                return this;
            }

            @ObjectiveCName("paymentType:")
            public Builder paymentType(String paymentType) {
                instance.setPaymentType(paymentType);
                return this;
            }

            @Nonnull
            public PropertyBagImpl build() {
                // Returns the builder's own instance rather than a copy, so builder calls made
                // after build change the object already returned.
                return instance.applyDefaults();
            }
        }
    }

    public static class Builder {
        /**
         * One AcceptedPaymentMethodImpl is created per builder and mutated by each fluent call.
         */
        private final AcceptedPaymentMethodImpl instance;

        public Builder() {
            instance = new AcceptedPaymentMethodImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull AcceptedPaymentMethod source) {
            // Uses the copy constructor, so the builder also gets a fresh copy of the source's
            // property bag.
            instance = new AcceptedPaymentMethodImpl(source);
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @ObjectiveCName("sequenceNumber:")
        public Builder sequenceNumber(int sequenceNumber) {
            instance.setSequenceNumber(sequenceNumber);
            return this;
        }

        @ObjectiveCName("isActive:")
        public Builder isActive(boolean active) {
            instance.setIsActive(active);
            return this;
        }

        @ObjectiveCName("entityTypeName:")
        public Builder entityTypeName(String entityTypeName) {
            instance.setEntityTypeName(entityTypeName);
            return this;
        }

        @ObjectiveCName("created:")
        public Builder created(String created) {
            instance.setCreated(created);
            return this;
        }

        @ObjectiveCName("createdBy:")
        public Builder createdBy(String createdBy) {
            instance.setCreatedBy(createdBy);
            return this;
        }

        @ObjectiveCName("lastModified:")
        public Builder lastModified(String lastModified) {
            instance.setLastModified(lastModified);
            return this;
        }

        @ObjectiveCName("lastModifiedBy:")
        public Builder lastModifiedBy(String lastModifiedBy) {
            instance.setLastModifiedBy(lastModifiedBy);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(PropertyBag propertyBag) {
            // Stores the given bag by reference, unlike the builder(source) path, which copies the
            // source's bag.
            instance.setPropertyBag(propertyBag);
            return this;
        }

        @Nonnull
        public AcceptedPaymentMethodImpl build() {
            // Returns the same instance each time it is called, so two build calls on one builder
            // yield one shared object.
            return instance.applyDefaults();
        }
    }
}
