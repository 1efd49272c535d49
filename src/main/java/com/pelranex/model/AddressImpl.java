/*
 * Holds a mutable postal and contact address and a nested property bag carrying one nullable
 * integer attribute. Each type is filled through setters or a fluent Builder whose build() calls
 * applyDefaults() and returns the same instance it has been mutating. Copying goes through
 * copyFrom(), which the copy constructors, newCopy() and Builder(other) all reuse; it shares the
 * strings but rebuilds the property bag. The equals() and hashCode() methods compare every field
 * and require the exact runtime class. The validateNonnull() method reports all annotated-nonnull
 * fields that are still null in one exception.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AddressImpl implements Address, SCRATCHMutableCopyable<Address> {
    /**
     * Carries a single nullable addressId and follows the same builder, copy, equality and
     * defaulting pattern as the enclosing address class.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {
        /**
         * Wraps one PropertyBagImpl that it mutates in place, so setting a value after build()
         * also changes the object build() already returned.
         */
        public static class Builder {
            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            /**
             * Starts from a copy made by copyFrom(), so the builder's changes do not reach the
             * source bag.
             */
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull PropertyBag other) {
                instance = new PropertyBagImpl(other);
            }

            @ObjectiveCName("addressId:")
            public Builder addressId(@Nullable IntegerAttribute addressId) {
                instance.setAddressId(addressId);
                return this;
            }

            /**
             * Returns the same instance on every call rather than a fresh one; applyDefaults() is
             * a no-op here but keeps the build step uniform.
             */
            @Nonnull
            public PropertyBagImpl build() {
                PropertyBagImpl.Builder.this.instance.applyDefaults();
                return PropertyBagImpl.Builder.this.instance;
            }
        }

        /**
         * Null means no attribute is set; equals, hashCode and copyFrom all treat null as a
         * distinct value.
         */
        @Nullable
        IntegerAttribute addressId;

        /**
         * Runs the empty constructor first so the fields start at their defaults, then overwrites
         * them from the source.
         */
        public PropertyBagImpl(@Nonnull PropertyBag other) {
            this();
            copyFrom(other);
        }

        public PropertyBagImpl() {
		}

        @Override
        @Nullable
        public IntegerAttribute addressId() {
            return addressId;
        }

        @ObjectiveCName("setAddressId:")
        public void setAddressId(@Nullable IntegerAttribute addressId) {
            this.addressId = addressId;
        }

        /**
         * The getClass() check means a bag of any other PropertyBag implementation, or of a
         * subclass, is never equal to this one, even with the same addressId.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            PropertyBag that = (PropertyBag) o;

            // Null-safe comparison: two null attributes are equal, but null never equals a
            // non-null attribute.
            if (this.addressId() != null ? !this.addressId().equals(that.addressId()) : that.addressId() != null) {
                return false;
            }

            return true;
        }

        /**
         * With a single field the result is simply that attribute's hashCode, or 0 when it is null
         * (31 * 0 + h = h).
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.addressId() != null ? this.addressId().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            return "PropertyBag{"
                    + "addressId=" + addressId
                    + "}";
        }

        /**
         * No name is ever added to the list, because the only field is nullable, so this always
         * returns the bag without throwing.
         */
        @Nonnull
        public PropertyBag validateNonnull() {
            List<String> invalidValues = new ArrayList<String>();
            if (!invalidValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(invalidValues, ", "));
            }

            return this;
        }

        /**
         * Goes through the copy constructor, so the result gets its own IntegerAttributeImpl
         * rather than sharing the source's attribute object.
         */
        @Nonnull
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        public void copyFrom(@Nonnull PropertyBag value) {
            // Builds a new IntegerAttributeImpl from the source's attribute instead of keeping its
            // reference; a null source attribute stays null.
            this.addressId = (value.addressId() == null) ? null : new IntegerAttributeImpl(value.addressId());
        }

        @Nonnull
        public static PropertyBagImpl.Builder builder() {
            return new PropertyBagImpl.Builder();
        }

        @Nonnull
        public static PropertyBagImpl.Builder builder(@Nonnull PropertyBag other) {
            return new PropertyBagImpl.Builder(other);
        }

        /**
         * Has no fields to default; it returns this so Builder.build() can call it the same way
         * the address builder does.
         */
        public PropertyBagImpl applyDefaults() {
            return this;
        }
    }

    /**
     * Only id, line2, notes and propertyBag are allowed to be null; validateNonnull() and
     * applyDefaults() skip them.
     */
    @Nullable
    String id;
    @Nonnull
    String name;
    @Nonnull
    String city;
    @Nonnull
    String countryCode;
    @Nonnull
    String firstName;
    @Nonnull
    String lastName;
    @Nonnull
    String email;
    @Nonnull
    String postalCode;
    @Nonnull
    String phoneNumber;
    @Nonnull
    String phoneExtension;
    @Nonnull
    String regionCode;
    /**
     * Primitive flags start as false and cannot be null, so they are neither validated nor
     * defaulted.
     */
    boolean isPreferredBilling;
    boolean isPreferredShipping;
    @Nonnull
    String line1;
    @Nullable
    String line2;
    @Nullable
    String notes;
    /**
     * Coordinates start at 0.0 when never set; equality compares them with Double.compare, so -0.0
     * and 0.0 differ and NaN equals NaN.
     */
    double latitude;
    double longitude;
    @Nullable
    PropertyBag propertyBag;

    /**
     * Calls the empty constructor and then copyFrom(), so strings are shared with the source while
     * the property bag is rebuilt.
     */
    public AddressImpl(@Nonnull Address other) {
        this();
        copyFrom(other);
    }

    /**
     * Package-private, so code outside this package obtains instances through the copy constructor
     * or a Builder.
     */
    AddressImpl() {
	}

    @Override
    @Nullable
    public String id() {
        return id;
    }

    @Override
    @Nonnull
    public String name() {
        return name;
    }

    @Override
    @Nonnull
    public String city() {
        return city;
    }

    @Override
    @Nonnull
    public String countryCode() {
        return countryCode;
    }

    @Override
    @Nonnull
    public String firstName() {
        return firstName;
    }

    @Override
    @Nonnull
    public String lastName() {
        return lastName;
    }

    @Override
    @Nonnull
    public String email() {
        return email;
    }

    @Override
    @Nonnull
    public String postalCode() {
        return postalCode;
    }

    @Override
    @Nonnull
    public String phoneNumber() {
        return phoneNumber;
    }

    @Override
    @Nonnull
    public String phoneExtension() {
        return phoneExtension;
    }

    @Override
    @Nonnull
    public String regionCode() {
        return regionCode;
    }

    @Override
    public boolean isPreferredBilling() {
        return isPreferredBilling;
    }

    @Override
    public boolean isPreferredShipping() {
        return isPreferredShipping;
    }

    @Override
    @Nonnull
    public String line1() {
        return line1;
    }

    @Override
    @Nullable
    public String line2() {
        return line2;
    }

    @Override
    @Nullable
    public String notes() {
        return notes;
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public double longitude() {
        return longitude;
    }

    /**
     * Returns the held reference, so changes made to a PropertyBagImpl obtained here are visible
     * through this address.
     */
    @Override
    @Nullable
    public PropertyBag propertyBag() {
        return propertyBag;
    }

    @ObjectiveCName("setId:")
    public void setId(@Nullable String id) {
        this.id = id;
    }

    @ObjectiveCName("setName:")
    public void setName(@Nonnull String name) {
        // The setters store values as given with no null check; passing null to a @Nonnull field
        // is caught only later by validateNonnull() or replaced by applyDefaults().
        this.name = name;
    }

    @ObjectiveCName("setCity:")
    public void setCity(@Nonnull String city) {
        this.city = city;
    }

    @ObjectiveCName("setCountryCode:")
    public void setCountryCode(@Nonnull String countryCode) {
        this.countryCode = countryCode;
    }

    @ObjectiveCName("setFirstName:")
    public void setFirstName(@Nonnull String firstName) {
        this.firstName = firstName;
    }

    @ObjectiveCName("setLastName:")
    public void setLastName(@Nonnull String lastName) {
        this.lastName = lastName;
    }

    @ObjectiveCName("setEmail:")
    public void setEmail(@Nonnull String email) {
        this.email = email;
    }

    @ObjectiveCName("setPostalCode:")
    public void setPostalCode(@Nonnull String postalCode) {
        this.postalCode = postalCode;
    }

    @ObjectiveCName("setPhoneNumber:")
    public void setPhoneNumber(@Nonnull String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @ObjectiveCName("setPhoneExtension:")
    public void setPhoneExtension(@Nonnull String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    @ObjectiveCName("setRegionCode:")
    public void setRegionCode(@Nonnull String regionCode) {
        this.regionCode = regionCode;
    }

    @ObjectiveCName("setIsPreferredBilling:")
    public void setIsPreferredBilling(boolean isPreferredBilling) {
        this.isPreferredBilling = isPreferredBilling;
    }

    @ObjectiveCName("setIsPreferredShipping:")
    public void setIsPreferredShipping(boolean isPreferredShipping) {
        this.isPreferredShipping = isPreferredShipping;
    }

    @ObjectiveCName("setLine1:")
    public void setLine1(@Nonnull String line1) {
        this.line1 = line1;
    }

    @ObjectiveCName("setLine2:")
    public void setLine2(@Nullable String line2) {
        this.line2 = line2;
    }

    @ObjectiveCName("setNotes:")
    public void setNotes(@Nullable String notes) {
        this.notes = notes;
    }

    @ObjectiveCName("setLatitude:")
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @ObjectiveCName("setLongitude:")
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(@Nullable PropertyBag propertyBag) {
        // Keeps the caller's reference, unlike copyFrom(), which wraps the source bag in a new
        // PropertyBagImpl.
        this.propertyBag = propertyBag;
    }

    /**
     * Compares all nineteen fields in declaration order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact runtime class means an AddressImpl never equals another Address
        // implementation or a subclass instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Address address = (Address) o;

        // Each string check treats two nulls as equal and a null against a value as unequal, even
        // for fields marked @Nonnull.
        if (this.id() != null ? !this.id().equals(address.id()) : address.id() != null) {
            return false;
        }
        if (this.name() != null ? !this.name().equals(address.name()) : address.name() != null) {
            return false;
        }
        if (this.city() != null ? !this.city().equals(address.city()) : address.city() != null) {
            return false;
        }
        if (this.countryCode() != null ? !this.countryCode().equals(address.countryCode()) : address.countryCode() != null) {
            return false;
        }
        if (this.firstName() != null ? !this.firstName().equals(address.firstName()) : address.firstName() != null) {
            return false;
        }
        if (this.lastName() != null ? !this.lastName().equals(address.lastName()) : address.lastName() != null) {
            return false;
        }
        if (this.email() != null ? !this.email().equals(address.email()) : address.email() != null) {
            return false;
        }
        if (this.postalCode() != null ? !this.postalCode().equals(address.postalCode()) : address.postalCode() != null) {
            return false;
        }
        if (this.phoneNumber() != null ? !this.phoneNumber().equals(address.phoneNumber()) : address.phoneNumber() != null) {
            return false;
        }
        if (this.phoneExtension() != null ? !this.phoneExtension().equals(address.phoneExtension()) : address.phoneExtension() != null) {
            return false;
        }
        if (this.regionCode() != null ? !this.regionCode().equals(address.regionCode()) : address.regionCode() != null) {
            return false;
        }
        if (this.isPreferredBilling() != address.isPreferredBilling()) {
            return false;
        }
        if (this.isPreferredShipping() != address.isPreferredShipping()) {
            return false;
        }
        if (this.line1() != null ? !this.line1().equals(address.line1()) : address.line1() != null) {
            return false;
        }
        if (this.line2() != null ? !this.line2().equals(address.line2()) : address.line2() != null) {
            return false;
        }
        if (this.notes() != null ? !this.notes().equals(address.notes()) : address.notes() != null) {
            return false;
        }
        // Double.compare is used instead of == so the result agrees with hashCode(), which hashes
        // the raw bit pattern.
        if (Double.compare(this.latitude(), address.latitude()) != 0) {
            return false;
        }
        if (Double.compare(this.longitude(), address.longitude()) != 0) {
            return false;
        }
        // Delegates to the bag's own equals, which also requires matching classes, so a
        // PropertyBagImpl and another PropertyBag type never match here.
        if (this.propertyBag() != null ? !this.propertyBag().equals(address.propertyBag()) : address.propertyBag() != null) {
            return false;
        }

        return true;
    }

    /**
     * Folds every field in the same order as equals() using result = 31 * result + fieldHash, with
     * 0 for a null string and 1 or 0 for the flags.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.id() != null ? this.id().hashCode() : 0);
        result = 31 * result + (this.name() != null ? this.name().hashCode() : 0);
        result = 31 * result + (this.city() != null ? this.city().hashCode() : 0);
        result = 31 * result + (this.countryCode() != null ? this.countryCode().hashCode() : 0);
        result = 31 * result + (this.firstName() != null ? this.firstName().hashCode() : 0);
        result = 31 * result + (this.lastName() != null ? this.lastName().hashCode() : 0);
        result = 31 * result + (this.email() != null ? this.email().hashCode() : 0);
        result = 31 * result + (this.postalCode() != null ? this.postalCode().hashCode() : 0);
        result = 31 * result + (this.phoneNumber() != null ? this.phoneNumber().hashCode() : 0);
        result = 31 * result + (this.phoneExtension() != null ? this.phoneExtension().hashCode() : 0);
        result = 31 * result + (this.regionCode() != null ? this.regionCode().hashCode() : 0);
        result = 31 * result + (this.isPreferredBilling() ? 1 : 0);
        result = 31 * result + (this.isPreferredShipping() ? 1 : 0);
        result = 31 * result + (this.line1() != null ? this.line1().hashCode() : 0);
        result = 31 * result + (this.line2() != null ? this.line2().hashCode() : 0);
        result = 31 * result + (this.notes() != null ? this.notes().hashCode() : 0);
        long temp;
        // The 64-bit pattern is folded to an int by XOR-ing its high half into its low half; for
        // 1.0 the bits 0x3FF0000000000000 give 0x3FF00000.
        temp = Double.doubleToLongBits(this.latitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.longitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // Uses the bag's own hashCode, which for a PropertyBagImpl is its addressId hash or 0.
        result = 31 * result + (this.propertyBag() != null ? this.propertyBag().hashCode() : 0);

        return result;
    }

    /**
     * Prints the raw fields, so unset values appear as "null" and the bag is rendered through its
     * own toString, such as "PropertyBag{addressId=null}".
     */
    @Override
    public String toString() {
        return "Address{"
                + "id=" + id
                + ", name=" + name
                + ", city=" + city
                + ", countryCode=" + countryCode
                + ", firstName=" + firstName
                + ", lastName=" + lastName
                + ", email=" + email
                + ", postalCode=" + postalCode
                + ", phoneNumber=" + phoneNumber
                + ", phoneExtension=" + phoneExtension
                + ", regionCode=" + regionCode
                + ", isPreferredBilling=" + isPreferredBilling
                + ", isPreferredShipping=" + isPreferredShipping
                + ", line1=" + line1
                + ", line2=" + line2
                + ", notes=" + notes
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", propertyBag=" + propertyBag
                + "}";
    }

    @Nonnull
    public Address validateNonnull() {
        List<String> invalidValues = new ArrayList<String>();
        if (this.name() == null) {
            invalidValues.add("name");
        }
        if (this.city() == null) {
            invalidValues.add("city");
        }
        if (this.countryCode() == null) {
            invalidValues.add("countryCode");
        }
        if (this.firstName() == null) {
            invalidValues.add("firstName");
        }
        if (this.lastName() == null) {
            invalidValues.add("lastName");
        }
        if (this.email() == null) {
            invalidValues.add("email");
        }
        if (this.postalCode() == null) {
            invalidValues.add("postalCode");
        }
        if (this.phoneNumber() == null) {
            invalidValues.add("phoneNumber");
        }
        if (this.phoneExtension() == null) {
            invalidValues.add("phoneExtension");
        }
        if (this.regionCode() == null) {
            invalidValues.add("regionCode");
        }
        if (this.line1() == null) {
            invalidValues.add("line1");
        }
        // Only throws after all eleven checks, keeping the reported names in declaration order.
        if (!invalidValues.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(invalidValues, ", "));
        }

        return this;
    }

    public AddressImpl applyDefaults() {
        if (this.name() == null) {
            // Each default is requested with a newly built, entry-less map as its property context
            // and with String.class as the requested type.
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setName(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.city() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setCity(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.countryCode() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setCountryCode(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.firstName() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setFirstName(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.lastName() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setLastName(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.email() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setEmail(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.postalCode() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setPostalCode(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.phoneNumber() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setPhoneNumber(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.phoneExtension() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setPhoneExtension(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.regionCode() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setRegionCode(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }
        if (this.line1() == null) {
            final Map scratchPropertyKeyObjectMap = SCRATCHMapBuilder.builder().build();
            this.setLine1(new SCRATCHDefaultProviderEmptyString().provide(String.class, scratchPropertyKeyObjectMap));
        }

        return this;
    }

    /**
     * Goes through the copy constructor, so the result shares string values but holds its own
     * property bag instance.
     */
    @Nonnull
    public AddressImpl newCopy() {
        return new AddressImpl(this);
    }

    public void copyFrom(@Nonnull Address value) {
        this.id = value.id();
        this.name = value.name();
        this.city = value.city();
        this.countryCode = value.countryCode();
        this.firstName = value.firstName();
        this.lastName = value.lastName();
        this.email = value.email();
        this.postalCode = value.postalCode();
        this.phoneNumber = value.phoneNumber();
        this.phoneExtension = value.phoneExtension();
        this.regionCode = value.regionCode();
        this.isPreferredBilling = value.isPreferredBilling();
        this.isPreferredShipping = value.isPreferredShipping();
        this.line1 = value.line1();
        this.line2 = value.line2();
        this.notes = value.notes();
        this.latitude = value.latitude();
        this.longitude = value.longitude();
        // Wraps a non-null source bag in a new PropertyBagImpl, so later edits to that bag do not
        // reach this address.
        this.propertyBag = (value.propertyBag() == null) ? null : new PropertyBagImpl(value.propertyBag());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder edits a copy of the given address, leaving the original untouched.
     */
    @Nonnull
    public static Builder builder(@Nonnull Address other) {
        return new Builder(other);
    }

    /**
     * Mutates one AddressImpl in place; every setter returns the builder so calls can be chained
     * before build().
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final AddressImpl instance;

        public Builder() {
            // Uses the package-private constructor, so all fields begin null, false or 0.0 until
            // set or defaulted.
            instance = new AddressImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Address other) {
            // Starts from a copy made by copyFrom(), so nulls present in the source remain until
            // build() applies defaults.
            instance = new AddressImpl(other);
        }

        @ObjectiveCName("id:")
        public Builder id(@Nullable String id) {
            // Each builder method forwards to the matching setter with no checking, so the last
            // value set for a field wins.
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("name:")
        public Builder name(@Nonnull String name) {
            instance.setName(name);
            return this;
        }

        @ObjectiveCName("city:")
        public Builder city(@Nonnull String city) {
            instance.setCity(city);
            return this;
        }

        @ObjectiveCName("countryCode:")
        public Builder countryCode(@Nonnull String countryCode) {
            instance.setCountryCode(countryCode);
            return this;
        }

        @ObjectiveCName("firstName:")
        public Builder firstName(@Nonnull String firstName) {
            instance.setFirstName(firstName);
            return this;
        }

        @ObjectiveCName("lastName:")
        public Builder lastName(@Nonnull String lastName) {
            instance.setLastName(lastName);
            return this;
        }

        @ObjectiveCName("email:")
        public Builder email(@Nonnull String email) {
            instance.setEmail(email);
            return this;
        }

        @ObjectiveCName("postalCode:")
        public Builder postalCode(@Nonnull String postalCode) {
            instance.setPostalCode(postalCode);
            return this;
        }

        @ObjectiveCName("phoneNumber:")
        public Builder phoneNumber(@Nonnull String phoneNumber) {
            instance.setPhoneNumber(phoneNumber);
            return this;
        }

        @ObjectiveCName("phoneExtension:")
        public Builder phoneExtension(@Nonnull String phoneExtension) {
            instance.setPhoneExtension(phoneExtension);
            return this;
        }

        @ObjectiveCName("regionCode:")
        public Builder regionCode(@Nonnull String regionCode) {
            instance.setRegionCode(regionCode);
            return this;
        }

        @ObjectiveCName("isPreferredBilling:")
        public Builder isPreferredBilling(boolean isPreferredBilling) {
            instance.setIsPreferredBilling(isPreferredBilling);
            return this;
        }

        @ObjectiveCName("isPreferredShipping:")
        public Builder isPreferredShipping(boolean isPreferredShipping) {
            instance.setIsPreferredShipping(isPreferredShipping);
            return this;
        }

        @ObjectiveCName("line1:")
        public Builder line1(@Nonnull String line1) {
            instance.setLine1(line1);
            return this;
        }

        @ObjectiveCName("line2:")
        public Builder line2(@Nullable String line2) {
            instance.setLine2(line2);
            return this;
        }

        @ObjectiveCName("notes:")
        public Builder notes(@Nullable String notes) {
            instance.setNotes(notes);
            return this;
        }

        @ObjectiveCName("latitude:")
        public Builder latitude(double latitude) {
            instance.setLatitude(latitude);
            return this;
        }

        @ObjectiveCName("longitude:")
        public Builder longitude(double longitude) {
            instance.setLongitude(longitude);
            return this;
        }

        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(@Nullable PropertyBag propertyBag) {
            // Stores the caller's bag reference as-is, because it goes straight to
            // setPropertyBag() rather than through copyFrom().
            instance.setPropertyBag(propertyBag);
            return this;
        }

        // Fills null @Nonnull fields from the default provider, then returns the same instance on
        // every call, so further builder calls keep changing that returned object.
        @Nonnull
        public AddressImpl build() {
            AddressImpl.Builder.this.instance.applyDefaults();
            return AddressImpl.Builder.this.instance;
        }
    }
}
