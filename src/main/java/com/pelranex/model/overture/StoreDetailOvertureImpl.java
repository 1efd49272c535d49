/*
 * Holds a store's details as a mutable value object, with nested value classes for its location,
 * weekly schedules, schedule exceptions, time ranges, fulfillment settings and a property bag.
 * Each class pairs plain fields and accessors with a Builder that writes through setters into one
 * instance and returns that same instance from build, plus equals, hashCode and toString over all
 * of its fields. Copying runs top-down: a copy constructor or newCopy calls copyFrom, which keeps
 * strings and booleans as they are but builds a new Impl for each nested object and a new list for
 * each list. As a result, a copy's nested objects and lists are new instances rather than the
 * source's. Setters and builder methods, by contrast, store exactly the reference they are given.
 */
package com.pelranex.model.overture;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Address;
import com.pelranex.model.LocalizableString;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Top-level store record that implements the StoreDetailOverture interface and the copy contract.
 * The fields are package-private and have no final modifier, so code in the same package can also
 * write them directly without going through a setter. The ObjectiveCName annotations throughout
 * only set the selector names used when the code is translated with J2ObjC; they have no effect on
 * Java behaviour.
 */
public class StoreDetailOvertureImpl implements StoreDetailOverture, SCRATCHMutableCopyable<StoreDetailOverture> {
    /**
     * Starts a builder over a fresh, all-null instance. Nothing is required before build is
     * called, so build() on an untouched builder yields a record whose fields are all null.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts a builder seeded with a copy of base rather than base itself, because the Builder
     * constructor goes through the copy constructor and copyFrom. Edits made through the builder
     * therefore never reach the object that was passed in.
     */
    @Nonnull
    public static Builder builder(@Nonnull StoreDetailOverture base) {
        return new Builder(base);
    }

    /**
     * Fluent builder that holds exactly one target instance for its whole life. Each setter-style
     * method writes straight into that instance and returns the builder, so calls chain, and the
     * last call for a field wins.
     */
    @SuppressWarnings("PMD.GodClass")
    public static class Builder {

        /**
         * The object under construction, and also the object that build hands out. It is never
         * replaced, so a builder always produces the same instance no matter how many times build
         * is called.
         */
        private final com.pelranex.model.overture.StoreDetailOvertureImpl instance;

        /**
         * Begins from the no-argument constructor, so every reference field is null until a
         * builder method sets it.
         */
        public Builder() {
            instance = new com.pelranex.model.overture.StoreDetailOvertureImpl();
        }

        /**
         * Begins from a copy of base. A null base fails with a NullPointerException inside
         * copyFrom, at the first accessor call on it.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull StoreDetailOverture base) {
            instance = new com.pelranex.model.overture.StoreDetailOvertureImpl(base);
        }

        /**
         * Like every builder method below, this one forwards to the matching setter and applies no
         * check, trimming or copy, so null is accepted and stored as null.
         */
        @ObjectiveCName("id:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder id(String value) {
            instance.setId(value);
            return this;
        }

        @ObjectiveCName("displayName:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder displayName(LocalizableString value) {
            instance.setDisplayName(value);
            return this;
        }

        @ObjectiveCName("name:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder name(String value) {
            instance.setName(value);
            return this;
        }

        @ObjectiveCName("phoneNumber:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder phoneNumber(String value) {
            instance.setPhoneNumber(value);
            return this;
        }

        @ObjectiveCName("email:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder email(String value) {
            instance.setEmail(value);
            return this;
        }

        /**
         * Stores the given Location by reference. A later change to that Location object, for
         * example to its address list, is visible through the record being built.
         */
        @ObjectiveCName("location:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder location(com.pelranex.model.overture.StoreDetailOverture.Location value) {
            instance.setLocation(value);
            return this;
        }

        /**
         * The store, delivery and pick-up schedules all share the StoreSchedule type. If the same
         * schedule object is passed to two of these methods, both fields point at one object until
         * a copy is made.
         */
        @ObjectiveCName("storeSchedule:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder storeSchedule(com.pelranex.model.overture.StoreDetailOverture.StoreSchedule value) {
            instance.setStoreSchedule(value);
            return this;
        }

        @ObjectiveCName("deliverySchedule:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder deliverySchedule(com.pelranex.model.overture.StoreDetailOverture.StoreSchedule value) {
            instance.setDeliverySchedule(value);
            return this;
        }

        @ObjectiveCName("pickUpSchedule:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder pickUpSchedule(com.pelranex.model.overture.StoreDetailOverture.StoreSchedule value) {
            instance.setPickUpSchedule(value);
            return this;
        }

        @ObjectiveCName("fulfillmentLocation:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder fulfillmentLocation(com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation value) {
            instance.setFulfillmentLocation(value);
            return this;
        }

        /**
         * Stores the given bag by reference. Only copyFrom, reached through the copy constructor
         * or newCopy, replaces it with a new PropertyBagImpl.
         */
        @ObjectiveCName("propertyBag:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder propertyBag(com.pelranex.model.overture.StoreDetailOverture.PropertyBag value) {
            instance.setPropertyBag(value);
            return this;
        }

        @ObjectiveCName("number:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder number(String value) {
            instance.setNumber(value);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public com.pelranex.model.overture.StoreDetailOvertureImpl.Builder scopeId(String value) {
            instance.setScopeId(value);
            return this;
        }

        /**
         * Runs applyDefaults, which returns the instance unchanged, and hands back the builder's
         * own instance rather than a copy. Any builder call made after build therefore still
         * changes the object that was already returned.
         */
        @Nonnull
        public com.pelranex.model.overture.StoreDetailOvertureImpl build() {
            return instance.applyDefaults();
        }
    }


    /**
     * Kept as null when unset. equals, hashCode and toString all treat null as an ordinary value.
     */
    String id;

    LocalizableString displayName;

    String name;

    String phoneNumber;

    String email;

    /**
     * This unqualified Location resolves to StoreDetailOverture.Location, because the enclosing
     * class implements StoreDetailOverture and so inherits that interface's member types.
     */
    Location location;

    /**
     * These three schedule fields are independent and are compared in declaration order, store
     * first, then delivery, then pick-up, both in equals and in hashCode.
     */
    com.pelranex.model.overture.StoreDetailOverture.StoreSchedule storeSchedule;

    com.pelranex.model.overture.StoreDetailOverture.StoreSchedule deliverySchedule;

    com.pelranex.model.overture.StoreDetailOverture.StoreSchedule pickUpSchedule;

    com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation fulfillmentLocation;

    com.pelranex.model.overture.StoreDetailOverture.PropertyBag propertyBag;

    String number;

    String scopeId;

    /**
     * Deep-ish copy constructor. this() leaves every field null, and then copyFrom overwrites all
     * thirteen fields from base, so the result reflects base alone. A null base throws a
     * NullPointerException from base.id().
     */
    public StoreDetailOvertureImpl(StoreDetailOverture base) {
        this();
        copyFrom(base);
    }

    /**
     * Leaves every field at its Java default, which is null for each field of this class.
     */
    public StoreDetailOvertureImpl() {
    }

    /**
     * The accessors below return the stored references as they are, without a defensive copy, so a
     * caller can change a returned nested object in place.
     */
    @Override
    public String id() {
        return id;
    }

    @Override
    public LocalizableString displayName() {
        return displayName;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public Location location() {
        return location;
    }

    @Override
    public com.pelranex.model.overture.StoreDetailOverture.StoreSchedule storeSchedule() {
        return storeSchedule;
    }

    @Override
    public com.pelranex.model.overture.StoreDetailOverture.StoreSchedule deliverySchedule() {
        return deliverySchedule;
    }

    @Override
    public com.pelranex.model.overture.StoreDetailOverture.StoreSchedule pickUpSchedule() {
        return pickUpSchedule;
    }

    @Override
    public com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation fulfillmentLocation() {
        return fulfillmentLocation;
    }

    @Override
    public com.pelranex.model.overture.StoreDetailOverture.PropertyBag propertyBag() {
        return propertyBag;
    }

    @Override
    public String number() {
        return number;
    }

    @Override
    public String scopeId() {
        return scopeId;
    }

    /**
     * The setters below assign the argument directly, without a null check or a copy, so the
     * caller and this record share the passed object.
     */
    @ObjectiveCName("setId:")
    public void setId(String value) {
        this.id = value;
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(LocalizableString value) {
        this.displayName = value;
    }

    @ObjectiveCName("setName:")
    public void setName(String value) {
        this.name = value;
    }

    @ObjectiveCName("setPhoneNumber:")
    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    @ObjectiveCName("setEmail:")
    public void setEmail(String value) {
        this.email = value;
    }

    @ObjectiveCName("setLocation:")
    public void setLocation(Location value) {
        this.location = value;
    }

    @ObjectiveCName("setStoreSchedule:")
    public void setStoreSchedule(com.pelranex.model.overture.StoreDetailOverture.StoreSchedule value) {
        this.storeSchedule = value;
    }

    @ObjectiveCName("setDeliverySchedule:")
    public void setDeliverySchedule(com.pelranex.model.overture.StoreDetailOverture.StoreSchedule value) {
        this.deliverySchedule = value;
    }

    @ObjectiveCName("setPickUpSchedule:")
    public void setPickUpSchedule(com.pelranex.model.overture.StoreDetailOverture.StoreSchedule value) {
        this.pickUpSchedule = value;
    }

    @ObjectiveCName("setFulfillmentLocation:")
    public void setFulfillmentLocation(com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation value) {
        this.fulfillmentLocation = value;
    }

    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(com.pelranex.model.overture.StoreDetailOverture.PropertyBag value) {
        this.propertyBag = value;
    }

    @ObjectiveCName("setNumber:")
    public void setNumber(String value) {
        this.number = value;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String value) {
        this.scopeId = value;
    }

    /**
     * Value equality over all thirteen fields, checked in declaration order, and it returns false
     * at the first field that differs.
     */
    @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.NPathComplexity", "ConstantConditions", "ObjectEquality"})
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass() rather than instanceof, so only another StoreDetailOvertureImpl can be
        // equal. Another implementation of the interface that holds identical values compares
        // unequal, and so does a subclass instance.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The cast is to the interface, but the getClass check above has already guaranteed that
        // obj is this exact class, so the accessors called on other read the same kind of fields
        // as here.
        final StoreDetailOverture other = (StoreDetailOverture) obj;
        // Null-safe comparison pattern used for every reference field. When this side is non-null
        // it delegates to equals; when this side is null the fields match only if the other side
        // is also null. For example, null against null passes, while null against any value
        // returns false.
        if (id() != null ? !id().equals(other.id()) : other.id() != null) {
            return false;
        }
        if (displayName() != null ? !displayName().equals(other.displayName()) : other.displayName() != null) {
            return false;
        }
        if (name() != null ? !name().equals(other.name()) : other.name() != null) {
            return false;
        }
        if (phoneNumber() != null ? !phoneNumber().equals(other.phoneNumber()) : other.phoneNumber() != null) {
            return false;
        }
        if (email() != null ? !email().equals(other.email()) : other.email() != null) {
            return false;
        }
        if (location() != null ? !location().equals(other.location()) : other.location() != null) {
            return false;
        }
        if (storeSchedule() != null ? !storeSchedule().equals(other.storeSchedule()) : other.storeSchedule() != null) {
            return false;
        }
        if (deliverySchedule() != null ? !deliverySchedule().equals(other.deliverySchedule()) : other.deliverySchedule() != null) {
            return false;
        }
        if (pickUpSchedule() != null ? !pickUpSchedule().equals(other.pickUpSchedule()) : other.pickUpSchedule() != null) {
            return false;
        }
        if (fulfillmentLocation() != null ? !fulfillmentLocation().equals(other.fulfillmentLocation()) : other.fulfillmentLocation() != null) {
            return false;
        }
        if (propertyBag() != null ? !propertyBag().equals(other.propertyBag()) : other.propertyBag() != null) {
            return false;
        }
        if (number() != null ? !number().equals(other.number()) : other.number() != null) {
            return false;
        }
        if (scopeId() != null ? !scopeId().equals(other.scopeId()) : other.scopeId() != null) {
            return false;
        }
        // Reached only when all thirteen fields have matched.
        return true;
    }

    /**
     * Combines the fields in the same order as equals, using result = 31 * result + fieldHash,
     * with 0 standing in for a null field. This keeps equal objects with equal hash codes. For
     * example, a record whose fields are all null hashes to 0.
     */
    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public int hashCode() {
        int result = 0;
        // Because result starts at 0 and a null field adds 0, null fields at the front leave the
        // hash at 0 until the first non-null field contributes.
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (phoneNumber() != null ? phoneNumber().hashCode() : 0);
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (location() != null ? location().hashCode() : 0);
        result = 31 * result + (storeSchedule() != null ? storeSchedule().hashCode() : 0);
        result = 31 * result + (deliverySchedule() != null ? deliverySchedule().hashCode() : 0);
        result = 31 * result + (pickUpSchedule() != null ? pickUpSchedule().hashCode() : 0);
        result = 31 * result + (fulfillmentLocation() != null ? fulfillmentLocation().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        result = 31 * result + (number() != null ? number().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly and relies on string concatenation, which prints a null field as
     * the text null. Nested objects appear through their own toString methods, so the whole tree
     * is printed inline.
     */
    @Override
    public String toString() {
        return "StoreDetailOverture{"
            + "id=" + id
            + ", displayName=" + displayName
            + ", name=" + name
            + ", phoneNumber=" + phoneNumber
            + ", email=" + email
            + ", location=" + location
            + ", storeSchedule=" + storeSchedule
            + ", deliverySchedule=" + deliverySchedule
            + ", pickUpSchedule=" + pickUpSchedule
            + ", fulfillmentLocation=" + fulfillmentLocation
            + ", propertyBag=" + propertyBag
            + ", number=" + number
            + ", scopeId=" + scopeId
            + '}';
    }

    /**
     * The list of missing fields is created empty and no field of this class is checked, so the
     * exception branch is not reached and the method returns this. It returns the interface type,
     * so a caller can chain further calls on the result.
     */
    @Nonnull
    public StoreDetailOverture validateNonnull() {
        final List<String> nullValues = new ArrayList<>();
        // The message would list the offending field names joined with a comma and a space,
        // through SCRATCHStringUtils.join.
        if (!nullValues.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullValues, ", "));
        }
        return this;
    }

    /**
     * Produces an independent copy through the copy constructor, so it follows copyFrom's rules
     * for each field.
     */
    @Nonnull
    @Override
    public StoreDetailOvertureImpl newCopy() {
        return new StoreDetailOvertureImpl(this);
    }

    /**
     * Overwrites every field of this instance with values taken from base. Strings are shared,
     * which is harmless because strings are immutable. Each non-null nested object is rebuilt as a
     * new Impl from the source value, and a null source value stays null. base must not be null.
     */
    @Override
    public void copyFrom(@Nonnull final StoreDetailOverture base) {
        // Plain reference copy, so a null id stays null.
        this.id = base.id();
        // Wraps the source's display name in a new LocalizableStringImpl, so this record stops
        // pointing at the source's object, even when the source's value is some other
        // LocalizableString implementation.
        this.displayName = base.displayName() == null ? null : new com.pelranex.model.LocalizableStringImpl(base.displayName());
        this.name = base.name();
        this.phoneNumber = base.phoneNumber();
        this.email = base.email();
        // The LocationImpl copy constructor also rebuilds the address list, so the copied location
        // gets its own list object.
        this.location = base.location() == null ? null : new LocationImpl(base.location());
        // Each schedule is rebuilt separately. Two fields that pointed at one schedule object in
        // base end up holding two distinct but equal StoreScheduleImpl objects here.
        this.storeSchedule = base.storeSchedule() == null ? null : new StoreScheduleImpl(base.storeSchedule());
        this.deliverySchedule = base.deliverySchedule() == null ? null : new StoreScheduleImpl(base.deliverySchedule());
        this.pickUpSchedule = base.pickUpSchedule() == null ? null : new StoreScheduleImpl(base.pickUpSchedule());
        this.fulfillmentLocation = base.fulfillmentLocation() == null ? null : new FulfillmentLocationImpl(base.fulfillmentLocation());
        // Same null-preserving copy as the lines above, written with the condition reversed: a
        // non-null bag becomes a new PropertyBagImpl, and null stays null.
        this.propertyBag = base.propertyBag() != null ? new PropertyBagImpl(base.propertyBag()) : null;
        this.number = base.number();
        this.scopeId = base.scopeId();
    }


    /**
     * Called by build. It sets nothing and returns this, so fields left unset stay null in the
     * built record.
     */
    public com.pelranex.model.overture.StoreDetailOvertureImpl applyDefaults() {
        return this;
    }

    /**
     * Holds a list of addresses and follows the same builder, copy and equality scheme as the
     * outer class.
     */
    public static class LocationImpl implements StoreDetailOverture.Location, SCRATCHMutableCopyable<com.pelranex.model.overture.StoreDetailOverture.Location> {

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.Location base) {
            return new Builder(base);
        }

        @SuppressWarnings("PMD.GodClass")
        public static class Builder {

            /**
             * The single LocationImpl that this builder fills and later returns from build.
             */
            private final com.pelranex.model.overture.StoreDetailOvertureImpl.LocationImpl instance;

            public Builder() {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.LocationImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.Location base) {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.LocationImpl(base);
            }

            /**
             * Stores the caller's list itself. A later add or remove on that list by the caller
             * changes the addresses of this location.
             */
            @ObjectiveCName("addresses:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.LocationImpl.Builder addresses(List<Address> value) {
                instance.setAddresses(value);
                return this;
            }

            /**
             * Appends one address without touching any list passed in earlier. Each call builds a
             * new ArrayList from the current contents plus value and installs that new list. For
             * example, after addresses(L) with two entries, one call leaves L at two entries and
             * gives the location a new list of three. A run of n calls copies the list n times.
             */
            public com.pelranex.model.overture.StoreDetailOvertureImpl.LocationImpl.Builder addAddressesElement(@Nonnull Address value) {
                List<Address> list = new ArrayList<>();
                // A null current list is treated as empty, so the first call on a fresh builder
                // produces a list holding just value.
                if (instance.addresses() != null) {
                    list.addAll(instance.addresses());
                }
                list.add(value);
                instance.setAddresses(list);
                return this;
            }

            /**
             * Hands out the builder's own instance after applyDefaults, which changes nothing.
             */
            @Nonnull
            public com.pelranex.model.overture.StoreDetailOvertureImpl.LocationImpl build() {
                return instance.applyDefaults();
            }
        }


        /**
         * Null and an empty list are different states here. equals tells them apart, and hashCode
         * maps null to 0 while an empty list contributes 1 under the List hash rule.
         */
        List<Address> addresses;

        /**
         * Copy constructor: this() leaves addresses null, and then copyFrom replaces it with a
         * rebuilt copy of base's list, which may be null.
         */
        public LocationImpl(com.pelranex.model.overture.StoreDetailOverture.Location base) {
            this();
            copyFrom(base);
        }

        public LocationImpl() {
        }

        /**
         * Returns the live list, so a caller that changes the returned list changes this location
         * as well.
         */
        @Override
        public List<Address> addresses() {
            return addresses;
        }

        /**
         * Assigns without copying. It is the only path by which a caller-supplied list becomes
         * this object's list.
         */
        @ObjectiveCName("setAddresses:")
        public void setAddresses(List<Address> value) {
            this.addresses = value;
        }

        /**
         * Equal only to another LocationImpl, because of the getClass check, and only when the
         * address lists are both null or equal under List.equals, which compares size and then
         * each element in order.
         */
        @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.NPathComplexity", "ConstantConditions", "ObjectEquality"})
        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            final com.pelranex.model.overture.StoreDetailOverture.Location other = (com.pelranex.model.overture.StoreDetailOverture.Location) obj;
            if (addresses() != null ? !addresses().equals(other.addresses()) : other.addresses() != null) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("PMD.NPathComplexity")
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (addresses() != null ? addresses().hashCode() : 0);
            return result;
        }

        /**
         * Prints the list through its own toString, or the text null when no list is set.
         */
        @Override
        public String toString() {
            return "Location{"
                + "addresses=" + addresses
                + '}';
        }

        /**
         * The missing-field list starts empty and no field is added to it, so the method returns
         * this.
         */
        @Nonnull
        public com.pelranex.model.overture.StoreDetailOverture.Location validateNonnull() {
            final List<String> nullValues = new ArrayList<>();
            if (!nullValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullValues, ", "));
            }
            return this;
        }

        /**
         * Builds a new LocationImpl from this one, so the copy holds its own address list.
         */
        @Nonnull
        @Override
        public com.pelranex.model.overture.StoreDetailOvertureImpl.LocationImpl newCopy() {
            return new com.pelranex.model.overture.StoreDetailOvertureImpl.LocationImpl(this);
        }

        /**
         * Copies a list element by element into a new ArrayList, keeping order and size. Each
         * non-null Address is rebuilt as a new AddressImpl, a null element stays null at the same
         * position, and a null list returns null. For example, a list of [a, null, b] becomes
         * [AddressImpl(a), null, AddressImpl(b)].
         */
        @SuppressWarnings("PMD.SimplifyBooleanReturns")
        private List<Address> deepCopyjava_util_List_com_pelranex_model_Address_(@Nullable List<Address> base) {
            if (base == null) {
                return null;
            }

            List<Address> baseArray = new ArrayList<>();
            for (Address baseElement : base) {
                baseArray.add(baseElement == null ? null : new com.pelranex.model.AddressImpl(baseElement));
            }
            return baseArray;
        }

        /**
         * Replaces addresses with a rebuilt copy of base's list, so later edits to either list do
         * not affect the other.
         */
        @Override
        public void copyFrom(@Nonnull final com.pelranex.model.overture.StoreDetailOverture.Location base) {
            this.addresses = deepCopyjava_util_List_com_pelranex_model_Address_(base.addresses());
        }


        /**
         * Returns this unchanged. No default is supplied for a null address list.
         */
        public com.pelranex.model.overture.StoreDetailOvertureImpl.LocationImpl applyDefaults() {
            return this;
        }
    }

    /**
     * One day's hours: a day string, two flags and a list of time ranges. It follows the shared
     * builder and copy scheme, and its copy also rebuilds each OpeningTime in the list.
     */
    public static class OpeningHourImpl implements StoreDetailOverture.OpeningHour, SCRATCHMutableCopyable<com.pelranex.model.overture.StoreDetailOverture.OpeningHour> {

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.OpeningHour base) {
            return new Builder(base);
        }

        @SuppressWarnings("PMD.GodClass")
        public static class Builder {

            private final com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl instance;

            public Builder() {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.OpeningHour base) {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl(base);
            }

            @ObjectiveCName("day:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl.Builder day(String value) {
                instance.setDay(value);
                return this;
            }

            /**
             * The two flags are primitive booleans, so they start as false on a fresh builder and
             * can never be null.
             */
            @ObjectiveCName("isClosed:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl.Builder isClosed(boolean value) {
                instance.setIsClosed(value);
                return this;
            }

            @ObjectiveCName("isOpenedAllDay:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl.Builder isOpenedAllDay(boolean value) {
                instance.setIsOpenedAllDay(value);
                return this;
            }

            /**
             * Stores the given list by reference. Use addOpeningTimesElement to append without
             * changing a list that was passed in earlier.
             */
            @ObjectiveCName("openingTimes:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl.Builder openingTimes(List<com.pelranex.model.overture.StoreDetailOverture.OpeningTime> value) {
                instance.setOpeningTimes(value);
                return this;
            }

            /**
             * Appends by copying the current list, which is treated as empty when null, into a new
             * ArrayList, adding value and installing the new list. The previously installed list
             * object is left unchanged.
             */
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl.Builder addOpeningTimesElement(@Nonnull com.pelranex.model.overture.StoreDetailOverture.OpeningTime value) {
                List<com.pelranex.model.overture.StoreDetailOverture.OpeningTime> list = new ArrayList<>();
                if (instance.openingTimes() != null) {
                    list.addAll(instance.openingTimes());
                }
                list.add(value);
                instance.setOpeningTimes(list);
                return this;
            }

            @Nonnull
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl build() {
                return instance.applyDefaults();
            }
        }


        /**
         * The day is kept as the given string. Nothing here parses it or checks it against a set
         * of allowed values.
         */
        String day;

        /**
         * isClosed and isOpenedAllDay are stored independently, and this class does not prevent
         * both from being true at once.
         */
        boolean isClosed;

        boolean isOpenedAllDay;

        List<com.pelranex.model.overture.StoreDetailOverture.OpeningTime> openingTimes;

        /**
         * Copy constructor: this() leaves the list null and both flags false, and then copyFrom
         * overwrites all four fields from base.
         */
        public OpeningHourImpl(com.pelranex.model.overture.StoreDetailOverture.OpeningHour base) {
            this();
            copyFrom(base);
        }

        public OpeningHourImpl() {
        }

        @Override
        public String day() {
            return day;
        }

        @Override
        public boolean isClosed() {
            return isClosed;
        }

        @Override
        public boolean isOpenedAllDay() {
            return isOpenedAllDay;
        }

        /**
         * Returns the live list, not a copy.
         */
        @Override
        public List<com.pelranex.model.overture.StoreDetailOverture.OpeningTime> openingTimes() {
            return openingTimes;
        }

        @ObjectiveCName("setDay:")
        public void setDay(String value) {
            this.day = value;
        }

        @ObjectiveCName("setIsClosed:")
        public void setIsClosed(boolean value) {
            this.isClosed = value;
        }

        @ObjectiveCName("setIsOpenedAllDay:")
        public void setIsOpenedAllDay(boolean value) {
            this.isOpenedAllDay = value;
        }

        @ObjectiveCName("setOpeningTimes:")
        public void setOpeningTimes(List<com.pelranex.model.overture.StoreDetailOverture.OpeningTime> value) {
            this.openingTimes = value;
        }

        /**
         * Equal only to another OpeningHourImpl with an equal day, identical flags and equal
         * time-range lists. The lists are compared in order.
         */
        @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.NPathComplexity", "ConstantConditions", "ObjectEquality"})
        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            final com.pelranex.model.overture.StoreDetailOverture.OpeningHour other = (com.pelranex.model.overture.StoreDetailOverture.OpeningHour) obj;
            if (day() != null ? !day().equals(other.day()) : other.day() != null) {
                return false;
            }
            // Primitive flags are compared with != directly, so no null handling is needed for
            // them.
            if (isClosed() != other.isClosed()) {
                return false;
            }
            if (isOpenedAllDay() != other.isOpenedAllDay()) {
                return false;
            }
            // The time-range lists are compared with List.equals, which calls equals on each
            // OpeningTime in turn.
            if (openingTimes() != null ? !openingTimes().equals(other.openingTimes()) : other.openingTimes() != null) {
                return false;
            }
            return true;
        }

        /**
         * Same 31-multiplier scheme as the outer class, with each flag contributing 1 for true and
         * 0 for false. For example, with day null, isClosed true, isOpenedAllDay false and
         * openingTimes null, the steps give 0, then 1, then 31, then 961.
         */
        @SuppressWarnings("PMD.NPathComplexity")
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (day() != null ? day().hashCode() : 0);
            // Mapping a flag to 1 or 0 keeps the hash consistent with the != comparison in equals.
            result = 31 * result + (isClosed() ? 1 : 0);
            result = 31 * result + (isOpenedAllDay() ? 1 : 0);
            result = 31 * result + (openingTimes() != null ? openingTimes().hashCode() : 0);
            return result;
        }

        /**
         * Prints the flags as true or false and the list through its own toString.
         */
        @Override
        public String toString() {
            return "OpeningHour{"
                + "day=" + day
                + ", isClosed=" + isClosed
                + ", isOpenedAllDay=" + isOpenedAllDay
                + ", openingTimes=" + openingTimes
                + '}';
        }

        /**
         * The missing-field list starts empty and nothing is added to it, so the method returns
         * this.
         */
        @Nonnull
        public com.pelranex.model.overture.StoreDetailOverture.OpeningHour validateNonnull() {
            final List<String> nullValues = new ArrayList<>();
            if (!nullValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullValues, ", "));
            }
            return this;
        }

        /**
         * The copy gets its own time-range list, because the copy constructor runs copyFrom.
         */
        @Nonnull
        @Override
        public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl newCopy() {
            return new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl(this);
        }

        /**
         * Rebuilds the list into a new ArrayList in the same order, turning each non-null
         * OpeningTime into a new OpeningTimeImpl and keeping null elements as null. A null list
         * yields null.
         */
        @SuppressWarnings("PMD.SimplifyBooleanReturns")
        private List<com.pelranex.model.overture.StoreDetailOverture.OpeningTime> deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningTime_(@Nullable List<com.pelranex.model.overture.StoreDetailOverture.OpeningTime> base) {
            if (base == null) {
                return null;
            }

            List<com.pelranex.model.overture.StoreDetailOverture.OpeningTime> baseArray = new ArrayList<>();
            for (com.pelranex.model.overture.StoreDetailOverture.OpeningTime baseElement : base) {
                baseArray.add(baseElement == null ? null : new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl(baseElement));
            }
            return baseArray;
        }

        /**
         * Copies the day and both flags as values, then copies the list element by element.
         */
        @Override
        public void copyFrom(@Nonnull final com.pelranex.model.overture.StoreDetailOverture.OpeningHour base) {
            this.day = base.day();
            this.isClosed = base.isClosed();
            this.isOpenedAllDay = base.isOpenedAllDay();
            // This call is what makes a copied OpeningHour independent of the source's time-range
            // list and of its elements.
            this.openingTimes = deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningTime_(base.openingTimes());
        }


        /**
         * Returns this unchanged. The flags keep whatever value was set, or false when none was.
         */
        public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl applyDefaults() {
            return this;
        }
    }

    /**
     * A named exception to the regular hours, with a start date, an end date, two flags and a
     * single optional time range. It is copied and compared field by field like the other nested
     * classes.
     */
    public static class OpeningHourExceptionImpl implements StoreDetailOverture.OpeningHourException, SCRATCHMutableCopyable<com.pelranex.model.overture.StoreDetailOverture.OpeningHourException> {

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.OpeningHourException base) {
            return new Builder(base);
        }

        @SuppressWarnings("PMD.GodClass")
        public static class Builder {

            private final com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl instance;

            public Builder() {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.OpeningHourException base) {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl(base);
            }

            @ObjectiveCName("name:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl.Builder name(String value) {
                instance.setName(value);
                return this;
            }

            /**
             * Dates are plain strings. Nothing here parses them or checks that startDate comes
             * before endDate.
             */
            @ObjectiveCName("startDate:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl.Builder startDate(String value) {
                instance.setStartDate(value);
                return this;
            }

            @ObjectiveCName("endDate:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl.Builder endDate(String value) {
                instance.setEndDate(value);
                return this;
            }

            @ObjectiveCName("isClosed:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl.Builder isClosed(boolean value) {
                instance.setIsClosed(value);
                return this;
            }

            @ObjectiveCName("isRecurrent:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl.Builder isRecurrent(boolean value) {
                instance.setIsRecurrent(value);
                return this;
            }

            /**
             * Stores the given time range by reference. Only copyFrom, reached through the copy
             * constructor or newCopy, replaces it with a new OpeningTimeImpl.
             */
            @ObjectiveCName("openingTime:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl.Builder openingTime(com.pelranex.model.overture.StoreDetailOverture.OpeningTime value) {
                instance.setOpeningTime(value);
                return this;
            }

            @Nonnull
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl build() {
                return instance.applyDefaults();
            }
        }


        /**
         * The string fields start as null, while isClosed and isRecurrent start as false.
         */
        String name;

        String startDate;

        String endDate;

        boolean isClosed;

        boolean isRecurrent;

        com.pelranex.model.overture.StoreDetailOverture.OpeningTime openingTime;

        /**
         * Copy constructor: this() sets the defaults, and then copyFrom overwrites all six fields
         * from base.
         */
        public OpeningHourExceptionImpl(com.pelranex.model.overture.StoreDetailOverture.OpeningHourException base) {
            this();
            copyFrom(base);
        }

        public OpeningHourExceptionImpl() {
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public String startDate() {
            return startDate;
        }

        @Override
        public String endDate() {
            return endDate;
        }

        @Override
        public boolean isClosed() {
            return isClosed;
        }

        @Override
        public boolean isRecurrent() {
            return isRecurrent;
        }

        /**
         * Returns the stored time range itself, so a change to it shows in this exception.
         */
        @Override
        public com.pelranex.model.overture.StoreDetailOverture.OpeningTime openingTime() {
            return openingTime;
        }

        @ObjectiveCName("setName:")
        public void setName(String value) {
            this.name = value;
        }

        @ObjectiveCName("setStartDate:")
        public void setStartDate(String value) {
            this.startDate = value;
        }

        @ObjectiveCName("setEndDate:")
        public void setEndDate(String value) {
            this.endDate = value;
        }

        @ObjectiveCName("setIsClosed:")
        public void setIsClosed(boolean value) {
            this.isClosed = value;
        }

        @ObjectiveCName("setIsRecurrent:")
        public void setIsRecurrent(boolean value) {
            this.isRecurrent = value;
        }

        @ObjectiveCName("setOpeningTime:")
        public void setOpeningTime(com.pelranex.model.overture.StoreDetailOverture.OpeningTime value) {
            this.openingTime = value;
        }

        /**
         * Equal only to another OpeningHourExceptionImpl whose six fields all match, compared in
         * the order name, startDate, endDate, isClosed, isRecurrent, openingTime.
         */
        @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.NPathComplexity", "ConstantConditions", "ObjectEquality"})
        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            final com.pelranex.model.overture.StoreDetailOverture.OpeningHourException other = (com.pelranex.model.overture.StoreDetailOverture.OpeningHourException) obj;
            if (name() != null ? !name().equals(other.name()) : other.name() != null) {
                return false;
            }
            if (startDate() != null ? !startDate().equals(other.startDate()) : other.startDate() != null) {
                return false;
            }
            if (endDate() != null ? !endDate().equals(other.endDate()) : other.endDate() != null) {
                return false;
            }
            if (isClosed() != other.isClosed()) {
                return false;
            }
            if (isRecurrent() != other.isRecurrent()) {
                return false;
            }
            if (openingTime() != null ? !openingTime().equals(other.openingTime()) : other.openingTime() != null) {
                return false;
            }
            return true;
        }

        /**
         * Folds the six fields in the same order as equals. For example, with name, startDate and
         * endDate null, isClosed true, isRecurrent true and openingTime null, the steps give 0, 0,
         * 0, 1, 32 and then 992.
         */
        @SuppressWarnings("PMD.NPathComplexity")
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (name() != null ? name().hashCode() : 0);
            result = 31 * result + (startDate() != null ? startDate().hashCode() : 0);
            result = 31 * result + (endDate() != null ? endDate().hashCode() : 0);
            result = 31 * result + (isClosed() ? 1 : 0);
            result = 31 * result + (isRecurrent() ? 1 : 0);
            result = 31 * result + (openingTime() != null ? openingTime().hashCode() : 0);
            return result;
        }

        /**
         * Prints each field by name, and a nested time range through its own toString.
         */
        @Override
        public String toString() {
            return "OpeningHourException{"
                + "name=" + name
                + ", startDate=" + startDate
                + ", endDate=" + endDate
                + ", isClosed=" + isClosed
                + ", isRecurrent=" + isRecurrent
                + ", openingTime=" + openingTime
                + '}';
        }

        /**
         * The missing-field list starts empty and nothing is added to it, so the method returns
         * this.
         */
        @Nonnull
        public com.pelranex.model.overture.StoreDetailOverture.OpeningHourException validateNonnull() {
            final List<String> nullValues = new ArrayList<>();
            if (!nullValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullValues, ", "));
            }
            return this;
        }

        @Nonnull
        @Override
        public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl newCopy() {
            return new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl(this);
        }

        /**
         * Copies the strings and flags as values, and rebuilds a non-null time range as a new
         * OpeningTimeImpl.
         */
        @Override
        public void copyFrom(@Nonnull final com.pelranex.model.overture.StoreDetailOverture.OpeningHourException base) {
            this.name = base.name();
            this.startDate = base.startDate();
            this.endDate = base.endDate();
            this.isClosed = base.isClosed();
            this.isRecurrent = base.isRecurrent();
            // A null opening time stays null, so an exception with no time range copies to one
            // with no time range.
            this.openingTime = base.openingTime() == null ? null : new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl(base.openingTime());
        }


        /**
         * Returns this unchanged.
         */
        public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl applyDefaults() {
            return this;
        }
    }

    /**
     * A single time range made of two strings. It is the leaf of the schedule tree, so its copy
     * shares only immutable strings with its source.
     */
    public static class OpeningTimeImpl implements StoreDetailOverture.OpeningTime, SCRATCHMutableCopyable<com.pelranex.model.overture.StoreDetailOverture.OpeningTime> {

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.OpeningTime base) {
            return new Builder(base);
        }

        @SuppressWarnings("PMD.GodClass")
        public static class Builder {

            private final com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl instance;

            public Builder() {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.OpeningTime base) {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl(base);
            }

            /**
             * Stores the value as given. Nothing here parses the time or checks it against
             * endingTime.
             */
            @ObjectiveCName("beginingTime:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl.Builder beginingTime(String value) {
                instance.setBeginingTime(value);
                return this;
            }

            @ObjectiveCName("endingTime:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl.Builder endingTime(String value) {
                instance.setEndingTime(value);
                return this;
            }

            @Nonnull
            public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl build() {
                return instance.applyDefaults();
            }
        }


        /**
         * Both bounds start as null and are kept as the strings that were supplied.
         */
        String beginingTime;

        String endingTime;

        /**
         * Copy constructor: copyFrom fills both bounds from base, and a null base throws a
         * NullPointerException.
         */
        public OpeningTimeImpl(com.pelranex.model.overture.StoreDetailOverture.OpeningTime base) {
            this();
            copyFrom(base);
        }

        public OpeningTimeImpl() {
        }

        @Override
        public String beginingTime() {
            return beginingTime;
        }

        @Override
        public String endingTime() {
            return endingTime;
        }

        @ObjectiveCName("setBeginingTime:")
        public void setBeginingTime(String value) {
            this.beginingTime = value;
        }

        @ObjectiveCName("setEndingTime:")
        public void setEndingTime(String value) {
            this.endingTime = value;
        }

        /**
         * Equal only to another OpeningTimeImpl whose begin and end strings are both equal, or
         * both null.
         */
        @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.NPathComplexity", "ConstantConditions", "ObjectEquality"})
        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            final com.pelranex.model.overture.StoreDetailOverture.OpeningTime other = (com.pelranex.model.overture.StoreDetailOverture.OpeningTime) obj;
            if (beginingTime() != null ? !beginingTime().equals(other.beginingTime()) : other.beginingTime() != null) {
                return false;
            }
            if (endingTime() != null ? !endingTime().equals(other.endingTime()) : other.endingTime() != null) {
                return false;
            }
            return true;
        }

        /**
         * Two-field version of the shared hash formula. With both bounds null the result stays 0,
         * and with only the first bound null it equals the second bound's String hash.
         */
        @SuppressWarnings("PMD.NPathComplexity")
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (beginingTime() != null ? beginingTime().hashCode() : 0);
            result = 31 * result + (endingTime() != null ? endingTime().hashCode() : 0);
            return result;
        }

        /**
         * Prints both bounds, showing the text null for any unset bound.
         */
        @Override
        public String toString() {
            return "OpeningTime{"
                + "beginingTime=" + beginingTime
                + ", endingTime=" + endingTime
                + '}';
        }

        /**
         * The missing-field list starts empty and nothing is added to it, so the method returns
         * this.
         */
        @Nonnull
        public com.pelranex.model.overture.StoreDetailOverture.OpeningTime validateNonnull() {
            final List<String> nullValues = new ArrayList<>();
            if (!nullValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullValues, ", "));
            }
            return this;
        }

        /**
         * Returns a new OpeningTimeImpl with the same two strings.
         */
        @Nonnull
        @Override
        public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl newCopy() {
            return new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl(this);
        }

        /**
         * Only string references are copied, which suffices because neither field holds a mutable
         * object.
         */
        @Override
        public void copyFrom(@Nonnull final com.pelranex.model.overture.StoreDetailOverture.OpeningTime base) {
            this.beginingTime = base.beginingTime();
            this.endingTime = base.endingTime();
        }


        /**
         * Returns this unchanged.
         */
        public com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningTimeImpl applyDefaults() {
            return this;
        }
    }

    /**
     * A schedule made of a regular list of opening hours and a list of exceptions. Copying
     * rebuilds both lists and every element in them, which in turn rebuilds each nested time
     * range.
     */
    public static class StoreScheduleImpl implements StoreDetailOverture.StoreSchedule, SCRATCHMutableCopyable<com.pelranex.model.overture.StoreDetailOverture.StoreSchedule> {

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.StoreSchedule base) {
            return new Builder(base);
        }

        @SuppressWarnings("PMD.GodClass")
        public static class Builder {

            private final com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl instance;

            public Builder() {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.StoreSchedule base) {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl(base);
            }

            /**
             * Stores the caller's list by reference.
             */
            @ObjectiveCName("openingHours:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl.Builder openingHours(List<com.pelranex.model.overture.StoreDetailOverture.OpeningHour> value) {
                instance.setOpeningHours(value);
                return this;
            }

            /**
             * Appends one opening hour by building a new ArrayList from the current list, treated
             * as empty when null, plus value. Any list passed in earlier keeps its old size.
             */
            public com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl.Builder addOpeningHoursElement(@Nonnull com.pelranex.model.overture.StoreDetailOverture.OpeningHour value) {
                List<com.pelranex.model.overture.StoreDetailOverture.OpeningHour> list = new ArrayList<>();
                if (instance.openingHours() != null) {
                    list.addAll(instance.openingHours());
                }
                list.add(value);
                instance.setOpeningHours(list);
                return this;
            }

            @ObjectiveCName("openingHourExceptions:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl.Builder openingHourExceptions(List<com.pelranex.model.overture.StoreDetailOverture.OpeningHourException> value) {
                instance.setOpeningHourExceptions(value);
                return this;
            }

            /**
             * Same copy-then-append approach for exceptions. Each call allocates a new list, so
             * adding n items this way copies the list n times.
             */
            public com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl.Builder addOpeningHourExceptionsElement(@Nonnull com.pelranex.model.overture.StoreDetailOverture.OpeningHourException value) {
                List<com.pelranex.model.overture.StoreDetailOverture.OpeningHourException> list = new ArrayList<>();
                if (instance.openingHourExceptions() != null) {
                    list.addAll(instance.openingHourExceptions());
                }
                list.add(value);
                instance.setOpeningHourExceptions(list);
                return this;
            }

            @Nonnull
            public com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl build() {
                return instance.applyDefaults();
            }
        }


        /**
         * Both lists start as null. A schedule with no list set differs in equals and hashCode
         * from one holding an empty list.
         */
        List<com.pelranex.model.overture.StoreDetailOverture.OpeningHour> openingHours;

        List<com.pelranex.model.overture.StoreDetailOverture.OpeningHourException> openingHourExceptions;

        /**
         * Copy constructor: copyFrom rebuilds both lists from base, leaving null where base has
         * null.
         */
        public StoreScheduleImpl(com.pelranex.model.overture.StoreDetailOverture.StoreSchedule base) {
            this();
            copyFrom(base);
        }

        public StoreScheduleImpl() {
        }

        /**
         * Returns the live list, not a copy.
         */
        @Override
        public List<com.pelranex.model.overture.StoreDetailOverture.OpeningHour> openingHours() {
            return openingHours;
        }

        @Override
        public List<com.pelranex.model.overture.StoreDetailOverture.OpeningHourException> openingHourExceptions() {
            return openingHourExceptions;
        }

        @ObjectiveCName("setOpeningHours:")
        public void setOpeningHours(List<com.pelranex.model.overture.StoreDetailOverture.OpeningHour> value) {
            this.openingHours = value;
        }

        @ObjectiveCName("setOpeningHourExceptions:")
        public void setOpeningHourExceptions(List<com.pelranex.model.overture.StoreDetailOverture.OpeningHourException> value) {
            this.openingHourExceptions = value;
        }

        /**
         * Equal only to another StoreScheduleImpl whose two lists are both equal in order, element
         * by element, or both null.
         */
        @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.NPathComplexity", "ConstantConditions", "ObjectEquality"})
        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            final com.pelranex.model.overture.StoreDetailOverture.StoreSchedule other = (com.pelranex.model.overture.StoreDetailOverture.StoreSchedule) obj;
            if (openingHours() != null ? !openingHours().equals(other.openingHours()) : other.openingHours() != null) {
                return false;
            }
            if (openingHourExceptions() != null ? !openingHourExceptions().equals(other.openingHourExceptions()) : other.openingHourExceptions() != null) {
                return false;
            }
            return true;
        }

        /**
         * For example, openingHours as an empty list and openingHourExceptions null give 31 * 0 +
         * 1 = 1, then 31 * 1 + 0 = 31.
         */
        @SuppressWarnings("PMD.NPathComplexity")
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (openingHours() != null ? openingHours().hashCode() : 0);
            result = 31 * result + (openingHourExceptions() != null ? openingHourExceptions().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "StoreSchedule{"
                + "openingHours=" + openingHours
                + ", openingHourExceptions=" + openingHourExceptions
                + '}';
        }

        /**
         * The missing-field list starts empty and nothing is added to it, so the method returns
         * this.
         */
        @Nonnull
        public com.pelranex.model.overture.StoreDetailOverture.StoreSchedule validateNonnull() {
            final List<String> nullValues = new ArrayList<>();
            if (!nullValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullValues, ", "));
            }
            return this;
        }

        /**
         * Produces a schedule whose lists, and the items in them, are new instances.
         */
        @Nonnull
        @Override
        public com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl newCopy() {
            return new com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl(this);
        }

        /**
         * Rebuilds the opening-hours list in order, turning each non-null element into a new
         * OpeningHourImpl, whose constructor also rebuilds its own time ranges. Null elements, and
         * a null list, are kept as null.
         */
        @SuppressWarnings("PMD.SimplifyBooleanReturns")
        private List<com.pelranex.model.overture.StoreDetailOverture.OpeningHour> deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningHour_(@Nullable List<com.pelranex.model.overture.StoreDetailOverture.OpeningHour> base) {
            if (base == null) {
                return null;
            }

            List<com.pelranex.model.overture.StoreDetailOverture.OpeningHour> baseArray = new ArrayList<>();
            for (com.pelranex.model.overture.StoreDetailOverture.OpeningHour baseElement : base) {
                baseArray.add(baseElement == null ? null : new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourImpl(baseElement));
            }
            return baseArray;
        }

        /**
         * Same element-by-element rebuild for exceptions, wrapping each non-null entry in a new
         * OpeningHourExceptionImpl.
         */
        @SuppressWarnings("PMD.SimplifyBooleanReturns")
        private List<com.pelranex.model.overture.StoreDetailOverture.OpeningHourException> deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningHourException_(@Nullable List<com.pelranex.model.overture.StoreDetailOverture.OpeningHourException> base) {
            if (base == null) {
                return null;
            }

            List<com.pelranex.model.overture.StoreDetailOverture.OpeningHourException> baseArray = new ArrayList<>();
            for (com.pelranex.model.overture.StoreDetailOverture.OpeningHourException baseElement : base) {
                baseArray.add(baseElement == null ? null : new com.pelranex.model.overture.StoreDetailOvertureImpl.OpeningHourExceptionImpl(baseElement));
            }
            return baseArray;
        }

        /**
         * The order of the two assignments does not matter, because each one reads only from base.
         */
        @Override
        public void copyFrom(@Nonnull final com.pelranex.model.overture.StoreDetailOverture.StoreSchedule base) {
            this.openingHours = deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningHour_(base.openingHours());
            this.openingHourExceptions = deepCopyjava_util_List_com_pelranex_model_overture_StoreDetailOverture_OpeningHourException_(base.openingHourExceptions());
        }


        /**
         * Returns this unchanged. Lists left unset stay null.
         */
        public com.pelranex.model.overture.StoreDetailOvertureImpl.StoreScheduleImpl applyDefaults() {
            return this;
        }
    }

    /**
     * Fulfillment settings: a delivery flag and a time-zone string, both copied by value.
     */
    public static class FulfillmentLocationImpl implements StoreDetailOverture.FulfillmentLocation, SCRATCHMutableCopyable<com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation> {

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation base) {
            return new Builder(base);
        }

        @SuppressWarnings("PMD.GodClass")
        public static class Builder {

            private final com.pelranex.model.overture.StoreDetailOvertureImpl.FulfillmentLocationImpl instance;

            public Builder() {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.FulfillmentLocationImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation base) {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.FulfillmentLocationImpl(base);
            }

            /**
             * Primitive flag, so it is false unless it is set here.
             */
            @ObjectiveCName("supportDelivery:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.FulfillmentLocationImpl.Builder supportDelivery(boolean value) {
                instance.setSupportDelivery(value);
                return this;
            }

            /**
             * Stores the string as given. Nothing here checks it against known time-zone
             * identifiers.
             */
            @ObjectiveCName("timeZone:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.FulfillmentLocationImpl.Builder timeZone(String value) {
                instance.setTimeZone(value);
                return this;
            }

            @Nonnull
            public com.pelranex.model.overture.StoreDetailOvertureImpl.FulfillmentLocationImpl build() {
                return instance.applyDefaults();
            }
        }


        /**
         * supportDelivery defaults to false and timeZone defaults to null.
         */
        boolean supportDelivery;

        String timeZone;

        /**
         * Copy constructor: copyFrom takes both values from base.
         */
        public FulfillmentLocationImpl(com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation base) {
            this();
            copyFrom(base);
        }

        public FulfillmentLocationImpl() {
        }

        @Override
        public boolean supportDelivery() {
            return supportDelivery;
        }

        @Override
        public String timeZone() {
            return timeZone;
        }

        @ObjectiveCName("setSupportDelivery:")
        public void setSupportDelivery(boolean value) {
            this.supportDelivery = value;
        }

        @ObjectiveCName("setTimeZone:")
        public void setTimeZone(String value) {
            this.timeZone = value;
        }

        /**
         * Equal only to another FulfillmentLocationImpl with the same flag and an equal, or
         * jointly null, time zone.
         */
        @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.NPathComplexity", "ConstantConditions", "ObjectEquality"})
        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            final com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation other = (com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation) obj;
            if (supportDelivery() != other.supportDelivery()) {
                return false;
            }
            if (timeZone() != null ? !timeZone().equals(other.timeZone()) : other.timeZone() != null) {
                return false;
            }
            return true;
        }

        /**
         * For example, with supportDelivery true and timeZone null, the steps give 31 * 0 + 1 = 1,
         * then 31 * 1 + 0 = 31.
         */
        @SuppressWarnings("PMD.NPathComplexity")
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (supportDelivery() ? 1 : 0);
            result = 31 * result + (timeZone() != null ? timeZone().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "FulfillmentLocation{"
                + "supportDelivery=" + supportDelivery
                + ", timeZone=" + timeZone
                + '}';
        }

        /**
         * The missing-field list starts empty and nothing is added to it, so the method returns
         * this.
         */
        @Nonnull
        public com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation validateNonnull() {
            final List<String> nullValues = new ArrayList<>();
            if (!nullValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullValues, ", "));
            }
            return this;
        }

        @Nonnull
        @Override
        public com.pelranex.model.overture.StoreDetailOvertureImpl.FulfillmentLocationImpl newCopy() {
            return new com.pelranex.model.overture.StoreDetailOvertureImpl.FulfillmentLocationImpl(this);
        }

        /**
         * A flag and an immutable string, so plain assignment gives a fully separate copy.
         */
        @Override
        public void copyFrom(@Nonnull final com.pelranex.model.overture.StoreDetailOverture.FulfillmentLocation base) {
            this.supportDelivery = base.supportDelivery();
            this.timeZone = base.timeZone();
        }


        /**
         * Returns this unchanged.
         */
        public com.pelranex.model.overture.StoreDetailOvertureImpl.FulfillmentLocationImpl applyDefaults() {
            return this;
        }
    }

    /**
     * Unlike the other nested types, this one extends PropertyBag, which is a class, rather than
     * implementing an interface. Because of the getClass check in equals, a plain PropertyBag
     * instance is never equal to one of these.
     */
    public static class PropertyBagImpl extends StoreDetailOverture.PropertyBag implements SCRATCHMutableCopyable<com.pelranex.model.overture.StoreDetailOverture.PropertyBag> {

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.PropertyBag base) {
            return new Builder(base);
        }

        @SuppressWarnings("PMD.GodClass")
        public static class Builder {

            private final com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl instance;

            public Builder() {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull com.pelranex.model.overture.StoreDetailOverture.PropertyBag base) {
                instance = new com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl(base);
            }

            /**
             * Stores the attribute object by reference. copyFrom is what turns it into a new
             * GuidListAttributeImpl.
             */
            @ObjectiveCName("keyPersonnels:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl.Builder keyPersonnels(com.pelranex.model.GuidListAttribute value) {
                instance.setKeyPersonnels(value);
                return this;
            }

            @ObjectiveCName("offeredServices:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl.Builder offeredServices(String value) {
                instance.setOfferedServices(value);
                return this;
            }

            @ObjectiveCName("clientNumber:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl.Builder clientNumber(String value) {
                instance.setClientNumber(value);
                return this;
            }

            @ObjectiveCName("lockerType:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl.Builder lockerType(String value) {
                instance.setLockerType(value);
                return this;
            }

            @ObjectiveCName("acceptedPaymentMethods:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl.Builder acceptedPaymentMethods(com.pelranex.model.GuidListAttribute value) {
                instance.setAcceptedPaymentMethods(value);
                return this;
            }

            /**
             * Explicitly nullable, matching the field and its accessor. Passing null clears any
             * amount set earlier.
             */
            @ObjectiveCName("rawMinimumOrderAmount:")
            public com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl.Builder rawMinimumOrderAmount(@Nullable com.pelranex.model.DecimalAttribute value) {
                instance.setRawMinimumOrderAmount(value);
                return this;
            }

            @Nonnull
            public com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }


        /**
         * The two list attributes, keyPersonnels and acceptedPaymentMethods, are rebuilt on copy,
         * while the three string fields are shared.
         */
        com.pelranex.model.GuidListAttribute keyPersonnels;

        String offeredServices;

        String clientNumber;

        String lockerType;

        /**
         * Holds the same attribute type as keyPersonnels and follows the same copy rule.
         */
        com.pelranex.model.GuidListAttribute acceptedPaymentMethods;

        /**
         * Raw value of the minimum order amount.
         */
        @Nullable
        com.pelranex.model.DecimalAttribute rawMinimumOrderAmount;

        /**
         * Copy constructor: copyFrom fills all six fields, building new attribute objects for each
         * non-null attribute.
         */
        public PropertyBagImpl(com.pelranex.model.overture.StoreDetailOverture.PropertyBag base) {
            this();
            copyFrom(base);
        }

        public PropertyBagImpl() {
        }

        @Override
        public com.pelranex.model.GuidListAttribute keyPersonnels() {
            return keyPersonnels;
        }

        @Override
        public String offeredServices() {
            return offeredServices;
        }

        @Override
        public String clientNumber() {
            return clientNumber;
        }

        @Override
        public String lockerType() {
            return lockerType;
        }

        @Override
        public com.pelranex.model.GuidListAttribute acceptedPaymentMethods() {
            return acceptedPaymentMethods;
        }

        /**
         * May return null when no amount has been set.
         */
        @Nullable
        @Override
        public com.pelranex.model.DecimalAttribute rawMinimumOrderAmount() {
            return rawMinimumOrderAmount;
        }

        @ObjectiveCName("setKeyPersonnels:")
        public void setKeyPersonnels(com.pelranex.model.GuidListAttribute value) {
            this.keyPersonnels = value;
        }

        @ObjectiveCName("setOfferedServices:")
        public void setOfferedServices(String value) {
            this.offeredServices = value;
        }

        @ObjectiveCName("setClientNumber:")
        public void setClientNumber(String value) {
            this.clientNumber = value;
        }

        @ObjectiveCName("setLockerType:")
        public void setLockerType(String value) {
            this.lockerType = value;
        }

        @ObjectiveCName("setAcceptedPaymentMethods:")
        public void setAcceptedPaymentMethods(com.pelranex.model.GuidListAttribute value) {
            this.acceptedPaymentMethods = value;
        }

        @ObjectiveCName("setRawMinimumOrderAmount:")
        public void setRawMinimumOrderAmount(@Nullable com.pelranex.model.DecimalAttribute value) {
            this.rawMinimumOrderAmount = value;
        }

        /**
         * Equal only to another PropertyBagImpl whose six fields all match, in the order
         * keyPersonnels, offeredServices, clientNumber, lockerType, acceptedPaymentMethods,
         * rawMinimumOrderAmount.
         */
        @SuppressWarnings({"PMD.OnlyOneReturn", "PMD.NPathComplexity", "ConstantConditions", "ObjectEquality"})
        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            final com.pelranex.model.overture.StoreDetailOverture.PropertyBag other = (com.pelranex.model.overture.StoreDetailOverture.PropertyBag) obj;
            if (keyPersonnels() != null ? !keyPersonnels().equals(other.keyPersonnels()) : other.keyPersonnels() != null) {
                return false;
            }
            if (offeredServices() != null ? !offeredServices().equals(other.offeredServices()) : other.offeredServices() != null) {
                return false;
            }
            if (clientNumber() != null ? !clientNumber().equals(other.clientNumber()) : other.clientNumber() != null) {
                return false;
            }
            if (lockerType() != null ? !lockerType().equals(other.lockerType()) : other.lockerType() != null) {
                return false;
            }
            if (acceptedPaymentMethods() != null ? !acceptedPaymentMethods().equals(other.acceptedPaymentMethods()) : other.acceptedPaymentMethods() != null) {
                return false;
            }
            if (rawMinimumOrderAmount() != null ? !rawMinimumOrderAmount().equals(other.rawMinimumOrderAmount()) : other.rawMinimumOrderAmount() != null) {
                return false;
            }
            return true;
        }

        /**
         * Uses the same six fields and order as equals, so bags that are equal hash alike. A bag
         * whose fields are all null hashes to 0.
         */
        @SuppressWarnings("PMD.NPathComplexity")
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (keyPersonnels() != null ? keyPersonnels().hashCode() : 0);
            result = 31 * result + (offeredServices() != null ? offeredServices().hashCode() : 0);
            result = 31 * result + (clientNumber() != null ? clientNumber().hashCode() : 0);
            result = 31 * result + (lockerType() != null ? lockerType().hashCode() : 0);
            result = 31 * result + (acceptedPaymentMethods() != null ? acceptedPaymentMethods().hashCode() : 0);
            result = 31 * result + (rawMinimumOrderAmount() != null ? rawMinimumOrderAmount().hashCode() : 0);
            return result;
        }

        /**
         * Prints each field, with attribute objects shown through their own toString.
         */
        @Override
        public String toString() {
            return "PropertyBag{"
                + "keyPersonnels=" + keyPersonnels
                + ", offeredServices=" + offeredServices
                + ", clientNumber=" + clientNumber
                + ", lockerType=" + lockerType
                + ", acceptedPaymentMethods=" + acceptedPaymentMethods
                + ", rawMinimumOrderAmount=" + rawMinimumOrderAmount
                + '}';
        }

        /**
         * The missing-field list starts empty and nothing is added to it, so the method returns
         * this.
         */
        @Nonnull
        public com.pelranex.model.overture.StoreDetailOverture.PropertyBag validateNonnull() {
            final List<String> nullValues = new ArrayList<>();
            if (!nullValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullValues, ", "));
            }
            return this;
        }

        /**
         * Returns a new bag built by copyFrom, with its own attribute objects.
         */
        @Nonnull
        @Override
        public com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl newCopy() {
            return new com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl(this);
        }

        /**
         * Strings are shared, while each non-null attribute is rebuilt from the source through its
         * Impl constructor. Null attributes stay null.
         */
        @Override
        public void copyFrom(@Nonnull final com.pelranex.model.overture.StoreDetailOverture.PropertyBag base) {
            // The keyPersonnels and acceptedPaymentMethods attributes each get their own
            // GuidListAttributeImpl, so the copy does not point at the source's attribute objects.
            this.keyPersonnels = base.keyPersonnels() == null ? null : new com.pelranex.model.GuidListAttributeImpl(base.keyPersonnels());
            this.offeredServices = base.offeredServices();
            this.clientNumber = base.clientNumber();
            this.lockerType = base.lockerType();
            this.acceptedPaymentMethods = base.acceptedPaymentMethods() == null ? null : new com.pelranex.model.GuidListAttributeImpl(base.acceptedPaymentMethods());
            // The condition is written the other way round here, but the result is the same: a
            // non-null amount becomes a new DecimalAttributeImpl, and null stays null.
            this.rawMinimumOrderAmount = base.rawMinimumOrderAmount() != null ? new com.pelranex.model.DecimalAttributeImpl(base.rawMinimumOrderAmount()) : null;
        }


        /**
         * Returns this unchanged. No default minimum amount is supplied.
         */
        public com.pelranex.model.overture.StoreDetailOvertureImpl.PropertyBagImpl applyDefaults() {
            return this;
        }
    }
}
