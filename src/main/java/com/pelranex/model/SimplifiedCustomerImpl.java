/*
 * Mutable implementation of SimplifiedCustomer and of its nested PropertyBag, each with setters,
 * value-based equals and hashCode, copying and a fluent builder. A customer's eighteen fields are
 * set directly or through its Builder. Every copy path, whether the copy constructor, newCopy or
 * Builder(copyFrom), runs through copyFrom, which shares the immutable strings but gives the copy
 * its own PropertyBagImpl. The ObjectiveCName annotations set the selector names that j2objc uses
 * for these methods when translating them to Objective-C. Each builder writes into the one
 * instance it holds and hands that same instance out from build.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public class SimplifiedCustomerImpl implements SimplifiedCustomer, SCRATCHMutableCopyable<SimplifiedCustomer> {

    // Fields are package-private and take no null checks, so any of them may be null; equals,
    // hashCode and toString all accept null.
    String accountType;
    String birthday;
    String cellNumber;
    String email;
    String faxExtension;
    String faxNumber;
    String fidelityCardNumber;
    String firstName;
    String gender;
    String lastConnectionStoreNumber;
    String lastName;
    String phoneExtension;
    String phoneExtensionWork;
    String phoneNumber;
    String phoneNumberWork;
    String postalCode;
    String username;
    // The only non-string field, and the only one that copyFrom copies deeply; through the setter
    // or builder it may hold any PropertyBag implementation.
    PropertyBag propertyBag;

    // Runs the no-argument constructor, then copyFrom, so the new object takes every field of the
    // source and gets its own copy of the bag; a null source throws NullPointerException at
    // copyFrom's first accessor call.
    public SimplifiedCustomerImpl(SimplifiedCustomer copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    public SimplifiedCustomerImpl() { }

    // Getters return the stored reference as is, so propertyBag() hands out the very bag object
    // this customer holds.
    public String accountType() {
        return accountType;
    }

    public String birthday() {
        return birthday;
    }

    public String cellNumber() {
        return cellNumber;
    }

    public String email() {
        return email;
    }

    public String faxExtension() {
        return faxExtension;
    }

    public String faxNumber() {
        return faxNumber;
    }

    public String fidelityCardNumber() {
        return fidelityCardNumber;
    }

    public String firstName() {
        return firstName;
    }

    public String gender() {
        return gender;
    }

    public String lastConnectionStoreNumber() {
        return lastConnectionStoreNumber;
    }

    public String lastName() {
        return lastName;
    }

    public String phoneExtension() {
        return phoneExtension;
    }

    public String phoneExtensionWork() {
        return phoneExtensionWork;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public String phoneNumberWork() {
        return phoneNumberWork;
    }

    public String postalCode() {
        return postalCode;
    }

    public String username() {
        return username;
    }

    public PropertyBag propertyBag() {
        return propertyBag;
    }

    // Setters store the value as given, null included, with no validation or copying; a bag passed
    // to setPropertyBag stays shared with the caller.
    @ObjectiveCName("setAccountType:")
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    @ObjectiveCName("setBirthday:")
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @ObjectiveCName("setCellNumber:")
    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    @ObjectiveCName("setEmail:")
    public void setEmail(String email) {
        this.email = email;
    }

    @ObjectiveCName("setFaxExtension:")
    public void setFaxExtension(String faxExtension) {
        this.faxExtension = faxExtension;
    }

    @ObjectiveCName("setFaxNumber:")
    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    @ObjectiveCName("setFidelityCardNumber:")
    public void setFidelityCardNumber(String fidelityCardNumber) {
        this.fidelityCardNumber = fidelityCardNumber;
    }

    @ObjectiveCName("setFirstName:")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @ObjectiveCName("setGender:")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @ObjectiveCName("setLastConnectionStoreNumber:")
    public void setLastConnectionStoreNumber(String lastConnectionStoreNumber) {
        this.lastConnectionStoreNumber = lastConnectionStoreNumber;
    }

    @ObjectiveCName("setLastName:")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @ObjectiveCName("setPhoneExtension:")
    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    @ObjectiveCName("setPhoneExtensionWork:")
    public void setPhoneExtensionWork(String phoneExtensionWork) {
        this.phoneExtensionWork = phoneExtensionWork;
    }

    @ObjectiveCName("setPhoneNumber:")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @ObjectiveCName("setPhoneNumberWork:")
    public void setPhoneNumberWork(String phoneNumberWork) {
        this.phoneNumberWork = phoneNumberWork;
    }

    @ObjectiveCName("setPostalCode:")
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @ObjectiveCName("setUsername:")
    public void setUsername(String username) {
        this.username = username;
    }

    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    // Value equality over all eighteen fields in declaration order, returning false at the first
    // difference.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof, so only an object of exactly this class can be equal; a
        // subclass or another SimplifiedCustomer implementation with the same values is not, which
        // keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        // The class check above guarantees this cast succeeds; both sides are then read through
        // their accessors.
        SimplifiedCustomer that = (SimplifiedCustomer) o;

        // Each line is a null-aware comparison: two nulls match, null against non-null differs,
        // and two non-nulls go to String.equals, so case and whitespace count.
        if (accountType() != null ? !accountType().equals(that.accountType()) : that.accountType() != null) return false;
        if (birthday() != null ? !birthday().equals(that.birthday()) : that.birthday() != null) return false;
        if (cellNumber() != null ? !cellNumber().equals(that.cellNumber()) : that.cellNumber() != null) return false;
        if (email() != null ? !email().equals(that.email()) : that.email() != null) return false;
        if (faxExtension() != null ? !faxExtension().equals(that.faxExtension()) : that.faxExtension() != null) return false;
        if (faxNumber() != null ? !faxNumber().equals(that.faxNumber()) : that.faxNumber() != null) return false;
        if (fidelityCardNumber() != null ? !fidelityCardNumber().equals(that.fidelityCardNumber()) : that.fidelityCardNumber() != null) return false;
        if (firstName() != null ? !firstName().equals(that.firstName()) : that.firstName() != null) return false;
        if (gender() != null ? !gender().equals(that.gender()) : that.gender() != null) return false;
        if (lastConnectionStoreNumber() != null ? !lastConnectionStoreNumber().equals(that.lastConnectionStoreNumber()) : that.lastConnectionStoreNumber() != null) return false;
        if (lastName() != null ? !lastName().equals(that.lastName()) : that.lastName() != null) return false;
        if (phoneExtension() != null ? !phoneExtension().equals(that.phoneExtension()) : that.phoneExtension() != null) return false;
        if (phoneExtensionWork() != null ? !phoneExtensionWork().equals(that.phoneExtensionWork()) : that.phoneExtensionWork() != null) return false;
        if (phoneNumber() != null ? !phoneNumber().equals(that.phoneNumber()) : that.phoneNumber() != null) return false;
        if (phoneNumberWork() != null ? !phoneNumberWork().equals(that.phoneNumberWork()) : that.phoneNumberWork() != null) return false;
        if (postalCode() != null ? !postalCode().equals(that.postalCode()) : that.postalCode() != null) return false;
        if (username() != null ? !username().equals(that.username()) : that.username() != null) return false;
        // The bag's own equals also demands matching classes, so bags of different PropertyBag
        // implementations with the same preference are unequal.
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) return false;
        return true;
    }

    // Folds each field's hash into an int with the 31-multiplier scheme, over the same fields and
    // order as equals, so equal customers hash alike; a null field adds 0. Example: if only
    // username is "a" (hash 97), result stays 0 until username, becomes 97 there, and the null bag
    // then makes it 31 * 97 + 0 = 3007. Large values wrap on int overflow.
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (accountType() != null ? accountType().hashCode() : 0);
        result = 31 * result + (birthday() != null ? birthday().hashCode() : 0);
        result = 31 * result + (cellNumber() != null ? cellNumber().hashCode() : 0);
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (faxExtension() != null ? faxExtension().hashCode() : 0);
        result = 31 * result + (faxNumber() != null ? faxNumber().hashCode() : 0);
        result = 31 * result + (fidelityCardNumber() != null ? fidelityCardNumber().hashCode() : 0);
        result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
        result = 31 * result + (gender() != null ? gender().hashCode() : 0);
        result = 31 * result + (lastConnectionStoreNumber() != null ? lastConnectionStoreNumber().hashCode() : 0);
        result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
        result = 31 * result + (phoneExtension() != null ? phoneExtension().hashCode() : 0);
        result = 31 * result + (phoneExtensionWork() != null ? phoneExtensionWork().hashCode() : 0);
        result = 31 * result + (phoneNumber() != null ? phoneNumber().hashCode() : 0);
        result = 31 * result + (phoneNumberWork() != null ? phoneNumberWork().hashCode() : 0);
        result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
        result = 31 * result + (username() != null ? username().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        return result;
    }

    // Reads fields directly; nulls print as "null", and the bag prints through its own toString,
    // e.g. propertyBag=PropertyBag{defaultSubstitutionPreference=null}.
    @Override
    public String toString() {
        return "SimplifiedCustomer{" +
                "accountType=" + accountType +
                ", birthday=" + birthday +
                ", cellNumber=" + cellNumber +
                ", email=" + email +
                ", faxExtension=" + faxExtension +
                ", faxNumber=" + faxNumber +
                ", fidelityCardNumber=" + fidelityCardNumber +
                ", firstName=" + firstName +
                ", gender=" + gender +
                ", lastConnectionStoreNumber=" + lastConnectionStoreNumber +
                ", lastName=" + lastName +
                ", phoneExtension=" + phoneExtension +
                ", phoneExtensionWork=" + phoneExtensionWork +
                ", phoneNumber=" + phoneNumber +
                ", phoneNumberWork=" + phoneNumberWork +
                ", postalCode=" + postalCode +
                ", username=" + username +
                ", propertyBag=" + propertyBag +
                "}";
    }

    @Nonnull
    public SimplifiedCustomer validateNonnull() {
        List<String> nulls = new ArrayList<>();
        if (!nulls.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
        }
        return this;
    }

    // Goes through the copy constructor, so the copy has the same strings but its own
    // PropertyBagImpl, and later field changes on either object do not reach the other.
    @Nonnull
    public SimplifiedCustomerImpl newCopy() {
        return new SimplifiedCustomerImpl(this);
    }

    // Overwrites every field, including with the source's nulls, so it replaces rather than
    // merges; sharing the strings is harmless because String is immutable.
    public void copyFrom(@Nonnull SimplifiedCustomer copyFrom) {
        accountType = copyFrom.accountType();
        birthday = copyFrom.birthday();
        cellNumber = copyFrom.cellNumber();
        email = copyFrom.email();
        faxExtension = copyFrom.faxExtension();
        faxNumber = copyFrom.faxNumber();
        fidelityCardNumber = copyFrom.fidelityCardNumber();
        firstName = copyFrom.firstName();
        gender = copyFrom.gender();
        lastConnectionStoreNumber = copyFrom.lastConnectionStoreNumber();
        lastName = copyFrom.lastName();
        phoneExtension = copyFrom.phoneExtension();
        phoneExtensionWork = copyFrom.phoneExtensionWork();
        phoneNumber = copyFrom.phoneNumber();
        phoneNumberWork = copyFrom.phoneNumberWork();
        postalCode = copyFrom.postalCode();
        username = copyFrom.username();
        // Any source bag, whatever its class, becomes a new PropertyBagImpl, so right after
        // copying the two customers do not share a bag; a null bag stays null.
        propertyBag = copyFrom.propertyBag() == null ? null : new PropertyBagImpl(copyFrom.propertyBag());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    // The builder starts from a copy, so setting values and building never change copyFrom.
    @Nonnull
    public static Builder builder(@Nonnull SimplifiedCustomer copyFrom) {
        return new Builder(copyFrom);
    }

    // Called by Builder.build; it sets nothing and returns this same object, which is what build
    // hands out.
    public SimplifiedCustomerImpl applyDefaults() {
        return this;
    }

    // Each builder method writes straight into the one instance the builder owns and returns the
    // builder so that calls can be chained.
    public static class Builder {

        /**
         * Created once per builder; build returns this object rather than a copy, so setters
         * called after build change the object already handed out, and two build calls return the
         * same instance.
         */
        private final SimplifiedCustomerImpl instance;

        public Builder() {
            this.instance = new SimplifiedCustomerImpl();
        }

        /**
         * The source is copied through the copy constructor, so edits made through this builder
         * leave it untouched.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull SimplifiedCustomer copyFrom) {
            this.instance = new SimplifiedCustomerImpl(copyFrom);
        }

        /**
         * Every builder method delegates to the matching setter, so a null argument clears the
         * field and a later call for the same field overwrites an earlier one.
         */
        @ObjectiveCName("accountType:")
        public Builder accountType(String accountType) {
            instance.setAccountType(accountType);
            return this;
        }

        @ObjectiveCName("birthday:")
        public Builder birthday(String birthday) {
            instance.setBirthday(birthday);
            return this;
        }

        @ObjectiveCName("cellNumber:")
        public Builder cellNumber(String cellNumber) {
            instance.setCellNumber(cellNumber);
            return this;
        }

        @ObjectiveCName("email:")
        public Builder email(String email) {
            instance.setEmail(email);
            return this;
        }

        @ObjectiveCName("faxExtension:")
        public Builder faxExtension(String faxExtension) {
            instance.setFaxExtension(faxExtension);
            return this;
        }

        @ObjectiveCName("faxNumber:")
        public Builder faxNumber(String faxNumber) {
            instance.setFaxNumber(faxNumber);
            return this;
        }

        @ObjectiveCName("fidelityCardNumber:")
        public Builder fidelityCardNumber(String fidelityCardNumber) {
            instance.setFidelityCardNumber(fidelityCardNumber);
            return this;
        }

        @ObjectiveCName("firstName:")
        public Builder firstName(String firstName) {
            instance.setFirstName(firstName);
            return this;
        }

        @ObjectiveCName("gender:")
        public Builder gender(String gender) {
            instance.setGender(gender);
            return this;
        }

        @ObjectiveCName("lastConnectionStoreNumber:")
        public Builder lastConnectionStoreNumber(String lastConnectionStoreNumber) {
            instance.setLastConnectionStoreNumber(lastConnectionStoreNumber);
            return this;
        }

        @ObjectiveCName("lastName:")
        public Builder lastName(String lastName) {
            instance.setLastName(lastName);
            return this;
        }

        @ObjectiveCName("phoneExtension:")
        public Builder phoneExtension(String phoneExtension) {
            instance.setPhoneExtension(phoneExtension);
            return this;
        }

        @ObjectiveCName("phoneExtensionWork:")
        public Builder phoneExtensionWork(String phoneExtensionWork) {
            instance.setPhoneExtensionWork(phoneExtensionWork);
            return this;
        }

        @ObjectiveCName("phoneNumber:")
        public Builder phoneNumber(String phoneNumber) {
            instance.setPhoneNumber(phoneNumber);
            return this;
        }

        @ObjectiveCName("phoneNumberWork:")
        public Builder phoneNumberWork(String phoneNumberWork) {
            instance.setPhoneNumberWork(phoneNumberWork);
            return this;
        }

        @ObjectiveCName("postalCode:")
        public Builder postalCode(String postalCode) {
            instance.setPostalCode(postalCode);
            return this;
        }

        @ObjectiveCName("username:")
        public Builder username(String username) {
            instance.setUsername(username);
            return this;
        }

        /**
         * The bag is stored as passed, not copied, unlike the paths that go through copyFrom.
         */
        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(PropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        /**
         * Passes through applyDefaults, which returns the held instance unchanged.
         */
        @Nonnull
        public SimplifiedCustomerImpl build() {
            return instance.applyDefaults();
        }
    }

    // Mutable holder for the one bag preference, following the outer class's pattern: setter,
    // exact-class value equality, copy constructor, copyFrom and a builder.
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {

        String defaultSubstitutionPreference;

        /**
         * Runs the no-argument constructor, then copyFrom; a null source throws
         * NullPointerException in copyFrom.
         */
        public PropertyBagImpl(PropertyBag copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        public PropertyBagImpl() { }

        public String defaultSubstitutionPreference() {
            return defaultSubstitutionPreference;
        }

        @ObjectiveCName("setDefaultSubstitutionPreference:")
        public void setDefaultSubstitutionPreference(String defaultSubstitutionPreference) {
            this.defaultSubstitutionPreference = defaultSubstitutionPreference;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // As in the outer equals, PropertyBagImpl.equals returns false for an object of any
            // other PropertyBag class.
            if (o == null || getClass() != o.getClass()) return false;

            PropertyBag that = (PropertyBag) o;

            if (defaultSubstitutionPreference() != null ? !defaultSubstitutionPreference().equals(that.defaultSubstitutionPreference()) : that.defaultSubstitutionPreference() != null) return false;
            return true;
        }

        /**
         * Same scheme as the outer hashCode with one field: "a" gives 31 * 0 + 97 = 97, and a null
         * preference gives 0.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (defaultSubstitutionPreference() != null ? defaultSubstitutionPreference().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PropertyBag{" +
                    "defaultSubstitutionPreference=" + defaultSubstitutionPreference +
                    "}";
        }

        @Nonnull
        public PropertyBag validateNonnull() {
            List<String> nulls = new ArrayList<>();
            if (!nulls.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
            }
            return this;
        }

        /**
         * Returns a separate PropertyBagImpl holding the same preference string.
         */
        @Nonnull
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        /**
         * Replaces the preference with the source's, null included.
         */
        public void copyFrom(@Nonnull PropertyBag copyFrom) {
            defaultSubstitutionPreference = copyFrom.defaultSubstitutionPreference();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull PropertyBag copyFrom) {
            return new Builder(copyFrom);
        }

        public PropertyBagImpl applyDefaults() {
            return this;
        }

        /**
         * Holds one PropertyBagImpl and returns it from build without copying, as the outer
         * Builder does.
         */
        public static class Builder {

            private final PropertyBagImpl instance;

            public Builder() {
                this.instance = new PropertyBagImpl();
            }

            /**
             * Starts from a copy, so building leaves the source bag unchanged.
             */
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull PropertyBag copyFrom) {
                this.instance = new PropertyBagImpl(copyFrom);
            }

            @ObjectiveCName("defaultSubstitutionPreference:")
            public Builder defaultSubstitutionPreference(String defaultSubstitutionPreference) {
                instance.setDefaultSubstitutionPreference(defaultSubstitutionPreference);
                return this;
            }

            @Nonnull
            public PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }
    }

}
