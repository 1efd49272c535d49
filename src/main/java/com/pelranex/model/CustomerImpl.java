/*
 * Holds a customer record and its nested property bag as mutable value objects that implement the
 * Customer and Customer.PropertyBag interfaces. Instances are filled either through setters or
 * through a Builder, whose build returns the very instance it has been filling, passed through
 * applyDefaults, which changes nothing. All copying funnels into copyFrom: the copy constructors,
 * newCopy and the Builder constructors that take a source all call it. copyFrom shares String
 * fields by reference and wraps each non-null nested object in a new Impl built from it. equals
 * and hashCode read the same fields, in the same order, through the accessors, while toString
 * prints the raw fields.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Satisfies SCRATCHMutableCopyable<Customer> through newCopy and copyFrom. copyFrom reads its
 * source only through the Customer accessors, so any Customer implementation can be copied into
 * this class, not just another CustomerImpl.
 */
public class CustomerImpl implements Customer, SCRATCHMutableCopyable<Customer> {
    /**
     * Fields are package-private, so any class in com.pelranex.model can write them and bypass the
     * setters. equals, hashCode and copyFrom read through the accessors, while toString reads the
     * fields directly.
     */
    String accountStatus;
    String cellNumber;
    String createdDate;
    /**
     * Plain String here, unlike the IntegerAttribute customerId inside PropertyBagImpl. The two
     * are separate fields, and nothing in this class keeps them in step.
     */
    String customerId;
    String customerType;
    String email;
    String faxExtension;
    String faxNumber;
    String firstName;
    /**
     * Compared and hashed separately from customerId, so two customers with the same customerId
     * but different id values are not equal.
     */
    String id;
    String language;
    String lastModifiedDate;
    String lastName;
    String phoneExtension;
    String phoneExtensionWork;
    String phoneNumber;
    String phoneNumberWork;
    /**
     * The only field holding a nested mutable object. copyFrom replaces it with a fresh
     * PropertyBagImpl, whereas setPropertyBag and the Builder store whatever reference they are
     * given.
     */
    Customer.PropertyBag propertyBag;
    String scopeId;
    String username;

    /**
     * Copy constructor: starts from the empty instance and takes every field from the source
     * through copyFrom. A null argument fails with a NullPointerException on the first accessor
     * call inside copyFrom.
     */
    public CustomerImpl(Customer customer) {
        this();
        copyFrom(customer);
    }

    /**
     * Leaves all twenty fields null. Builder() and the copy constructor both start from here.
     */
    public CustomerImpl() {}

    /**
     * Accessors return the stored field as it is, null included. equals, hashCode and copyFrom go
     * through these accessors rather than reading the fields.
     */
    @Override
    public String accountStatus() {
        return accountStatus;
    }

    @Override
    public String createdDate() {
        return createdDate;
    }

    @Override
    public String lastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public String lastName() {
        return lastName;
    }

    @Override
    public String phoneExtension() {
        return phoneExtension;
    }

    @Override
    public String phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String customerType() {
        return customerType;
    }

    @Override
    public String cellNumber() {
        return cellNumber;
    }

    @Override
    public String phoneNumberWork() {
        return phoneNumberWork;
    }

    @Override
    public String phoneExtensionWork() {
        return phoneExtensionWork;
    }

    @Override
    public String faxNumber() {
        return faxNumber;
    }

    @Override
    public String faxExtension() {
        return faxExtension;
    }

    @Override
    public String language() {
        return language;
    }

    @Override
    public String customerId() {
        return customerId;
    }

    /**
     * Returns the stored bag reference itself. Callers that need a bag they can change
     * independently should wrap it with new PropertyBagImpl(bag), as copyFrom does.
     */
    @Override
    public Customer.PropertyBag propertyBag() {
        return propertyBag;
    }

    @Override
    public String scopeId() {
        return scopeId;
    }

    @Override
    public String username() {
        return username;
    }

    @Override
    public String id() {
        return id;
    }

    /**
     * Setters store the argument as given, null included, with no checks. Each Builder method of
     * the same name delegates to one of them.
     */
    @ObjectiveCName("setAccountStatus:")
    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    @ObjectiveCName("setCreatedDate:")
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @ObjectiveCName("setLastModifiedDate:")
    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @ObjectiveCName("setEmail:")
    public void setEmail(String email) {
        this.email = email;
    }

    @ObjectiveCName("setFirstName:")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @ObjectiveCName("setLastName:")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @ObjectiveCName("setPhoneExtension:")
    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    @ObjectiveCName("setPhoneNumber:")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @ObjectiveCName("setCustomerType:")
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    @ObjectiveCName("setCellNumber:")
    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    @ObjectiveCName("setPhoneNumberWork:")
    public void setPhoneNumberWork(String phoneNumberWork) {
        this.phoneNumberWork = phoneNumberWork;
    }

    @ObjectiveCName("setPhoneExtensionWork:")
    public void setPhoneExtensionWork(String phoneExtensionWork) {
        this.phoneExtensionWork = phoneExtensionWork;
    }

    @ObjectiveCName("setFaxNumber:")
    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    @ObjectiveCName("setFaxExtension:")
    public void setFaxExtension(String faxExtension) {
        this.faxExtension = faxExtension;
    }

    @ObjectiveCName("setLanguage:")
    public void setLanguage(String language) {
        this.language = language;
    }

    @ObjectiveCName("setCustomerId:")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Keeps the caller's object rather than a copy, so later changes made to that bag show up in
     * this customer. Only copyFrom creates a separate PropertyBagImpl.
     */
    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(Customer.PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @ObjectiveCName("setUsername:")
    public void setUsername(String username) {
        this.username = username;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut: an object is equal to itself without running the twenty field
        // comparisons.
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class. Any other Customer implementation, or a subclass
        // of CustomerImpl, is never equal even when every value matches, and this keeps equals
        // symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail after the class check. Reading the other side through its accessors
        // mirrors how this side is read.
        Customer other = (Customer) o;
        // Each field check is null-safe: if this value is null, the other must be null too;
        // otherwise String.equals decides. For example, null against "ACTIVE" returns false, while
        // null against null moves on to the next field.
        if (accountStatus() != null ? !accountStatus().equals(other.accountStatus()) : other.accountStatus() != null) {
            return false;
        }
        if (createdDate() != null ? !createdDate().equals(other.createdDate()) : other.createdDate() != null) {
            return false;
        }
        if (lastModifiedDate() != null ? !lastModifiedDate().equals(other.lastModifiedDate())
                : other.lastModifiedDate() != null) {
            return false;
        }
        if (email() != null ? !email().equals(other.email()) : other.email() != null) {
            return false;
        }
        if (firstName() != null ? !firstName().equals(other.firstName()) : other.firstName() != null) {
            return false;
        }
        if (lastName() != null ? !lastName().equals(other.lastName()) : other.lastName() != null) {
            return false;
        }
        if (phoneExtension() != null ? !phoneExtension().equals(other.phoneExtension())
                : other.phoneExtension() != null) {
            return false;
        }
        if (phoneNumber() != null ? !phoneNumber().equals(other.phoneNumber()) : other.phoneNumber() != null) {
            return false;
        }
        if (customerType() != null ? !customerType().equals(other.customerType()) : other.customerType() != null) {
            return false;
        }
        if (cellNumber() != null ? !cellNumber().equals(other.cellNumber()) : other.cellNumber() != null) {
            return false;
        }
        if (phoneNumberWork() != null ? !phoneNumberWork().equals(other.phoneNumberWork())
                : other.phoneNumberWork() != null) {
            return false;
        }
        if (phoneExtensionWork() != null ? !phoneExtensionWork().equals(other.phoneExtensionWork())
                : other.phoneExtensionWork() != null) {
            return false;
        }
        if (faxNumber() != null ? !faxNumber().equals(other.faxNumber()) : other.faxNumber() != null) {
            return false;
        }
        if (faxExtension() != null ? !faxExtension().equals(other.faxExtension()) : other.faxExtension() != null) {
            return false;
        }
        if (language() != null ? !language().equals(other.language()) : other.language() != null) {
            return false;
        }
        if (customerId() != null ? !customerId().equals(other.customerId()) : other.customerId() != null) {
            return false;
        }
        // Delegates to the bag's own equals. For a PropertyBagImpl that again demands the exact
        // same class, so a bag of another implementation set through setPropertyBag never equals a
        // PropertyBagImpl holding the same values.
        if (propertyBag() != null ? !propertyBag().equals(other.propertyBag()) : other.propertyBag() != null) {
            return false;
        }
        if (scopeId() != null ? !scopeId().equals(other.scopeId()) : other.scopeId() != null) {
            return false;
        }
        if (username() != null ? !username().equals(other.username()) : other.username() != null) {
            return false;
        }
        if (id() != null ? !id().equals(other.id()) : other.id() != null) {
            return false;
        }
        // Reached only when all twenty fields have matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the result with the first field's hash, using 0 for null, then folds in each later
        // field as result * 31 + hash. The field order matches equals, and the int arithmetic is
        // allowed to wrap on overflow.
        int result = accountStatus() != null ? accountStatus().hashCode() : 0;
        result = result * 31 + (createdDate() != null ? createdDate().hashCode() : 0);
        result = result * 31 + (lastModifiedDate() != null ? lastModifiedDate().hashCode() : 0);
        result = result * 31 + (email() != null ? email().hashCode() : 0);
        result = result * 31 + (firstName() != null ? firstName().hashCode() : 0);
        result = result * 31 + (lastName() != null ? lastName().hashCode() : 0);
        result = result * 31 + (phoneExtension() != null ? phoneExtension().hashCode() : 0);
        result = result * 31 + (phoneNumber() != null ? phoneNumber().hashCode() : 0);
        result = result * 31 + (customerType() != null ? customerType().hashCode() : 0);
        result = result * 31 + (cellNumber() != null ? cellNumber().hashCode() : 0);
        result = result * 31 + (phoneNumberWork() != null ? phoneNumberWork().hashCode() : 0);
        result = result * 31 + (phoneExtensionWork() != null ? phoneExtensionWork().hashCode() : 0);
        result = result * 31 + (faxNumber() != null ? faxNumber().hashCode() : 0);
        result = result * 31 + (faxExtension() != null ? faxExtension().hashCode() : 0);
        result = result * 31 + (language() != null ? language().hashCode() : 0);
        result = result * 31 + (customerId() != null ? customerId().hashCode() : 0);
        // Uses the bag's own hashCode, which matches the equals check on propertyBag above.
        result = result * 31 + (propertyBag() != null ? propertyBag().hashCode() : 0);
        result = result * 31 + (scopeId() != null ? scopeId().hashCode() : 0);
        result = result * 31 + (username() != null ? username().hashCode() : 0);
        // Worked case: with every field null the result stays 0. With only id set to "A" it is 65,
        // the String hash of "A". With only username set to "A" it is 65 * 31 = 2015, because id
        // is folded in after username.
        result = result * 31 + (id() != null ? id().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of calling the accessors. Null fields print as "null"
        // and the bag prints through its own toString. The text includes every field, so email,
        // phone numbers and username all appear in it.
        return "Customer{accountStatus=" + accountStatus + ", createdDate=" + createdDate + ", lastModifiedDate="
                + lastModifiedDate + ", email=" + email + ", firstName=" + firstName + ", lastName=" + lastName
                + ", phoneExtension=" + phoneExtension + ", phoneNumber=" + phoneNumber + ", customerType="
                + customerType + ", cellNumber=" + cellNumber + ", phoneNumberWork=" + phoneNumberWork
                + ", phoneExtensionWork=" + phoneExtensionWork + ", faxNumber=" + faxNumber + ", faxExtension="
                + faxExtension + ", language=" + language + ", customerId=" + customerId + ", propertyBag="
                + propertyBag + ", scopeId=" + scopeId + ", username=" + username + ", id=" + id + "}";
    }

    // No field is declared non-null, so there is never anything to report.
    @Nonnull
    public Customer validateNonnull() {
        List<String> missing = new ArrayList<>();
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missing, ", "));
        }
        // Returns this unchanged, so a call can be chained after build() or a copy.
        return this;
    }

    @Override
    @Nonnull
    public CustomerImpl newCopy() {
        // Produces an independent CustomerImpl through the copy constructor. The immutable Strings
        // are shared, while the bag becomes a new PropertyBagImpl, so setters on the copy's bag
        // leave the original's bag alone.
        return new CustomerImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Customer customer) {
        // Each String is copied by reference. Strings cannot change, so the two objects sharing
        // them has no visible effect.
        accountStatus = customer.accountStatus();
        createdDate = customer.createdDate();
        lastModifiedDate = customer.lastModifiedDate();
        email = customer.email();
        firstName = customer.firstName();
        lastName = customer.lastName();
        phoneExtension = customer.phoneExtension();
        phoneNumber = customer.phoneNumber();
        customerType = customer.customerType();
        cellNumber = customer.cellNumber();
        phoneNumberWork = customer.phoneNumberWork();
        phoneExtensionWork = customer.phoneExtensionWork();
        faxNumber = customer.faxNumber();
        faxExtension = customer.faxExtension();
        language = customer.language();
        customerId = customer.customerId();
        // The one nested object: a non-null source bag of any class is wrapped in a new
        // PropertyBagImpl built from it, so target and source never share the bag, and null stays
        // null. Copying an instance onto itself therefore swaps in a fresh copy of its own bag.
        propertyBag = customer.propertyBag() == null ? null : new PropertyBagImpl(customer.propertyBag());
        scopeId = customer.scopeId();
        username = customer.username();
        id = customer.id();
    }

    /**
     * Returns this unchanged. Both Builder.build methods return its result, so whatever this
     * method does applies to every built instance.
     */
    public CustomerImpl applyDefaults() {
        return this;
    }

    /**
     * Mutable counterpart of Customer.PropertyBag, laid out like the outer class: package-private
     * fields, accessors, setters, field-by-field equals and hashCode, a copyFrom, and its own
     * Builder. Its customerId is an IntegerAttribute, separate from the outer class's String
     * customerId.
     */
    public static class PropertyBagImpl implements Customer.PropertyBag, SCRATCHMutableCopyable<Customer.PropertyBag> {
        /**
         * Twenty-three package-private fields. Six of them are attribute objects rather than
         * Strings: birthday, customerId, hasClosedItemUnavailabilityWarning,
         * isFidelityCardNumberValid, newsletters and notificationsEnabled. copyFrom wraps each of
         * those six in a new Impl and shares the Strings by reference.
         */
        String accountType;
        String associatedBrand;
        DateAttribute birthday;
        IntegerAttribute customerId;
        String defaultSubstitutionPreference;
        String deliveryNotes;
        String fidelityCardNumber;
        String fidelityCardNumberValidationErrorMessage;
        String gender;
        BooleanAttribute hasClosedItemUnavailabilityWarning;
        String interestOther;
        BooleanAttribute isFidelityCardNumberValid;
        String lastConnectionStoreNumber;
        GuidListAttribute newsletters;
        BooleanAttribute notificationsEnabled;
        String orderStatusChangeCommunicationPreference;
        String postalCode;
        String preferredRecipes;
        String profileType;
        String promotionAlertCommunicationPreference;
        String registrationToken;
        String substitutionCommunicationPreference;
        String tokenExpiration;

        /**
         * Copy constructor: empty instance first, then copyFrom. A null source fails with a
         * NullPointerException on its first accessor call.
         */
        public PropertyBagImpl(Customer.PropertyBag propertyBag) {
            this();
            copyFrom(propertyBag);
        }

        /**
         * Leaves all twenty-three fields null. Builder() starts from here.
         */
        public PropertyBagImpl() {}

        @Override
        public String accountType() {
            return accountType;
        }

        @Override
        public String fidelityCardNumber() {
            return fidelityCardNumber;
        }

        @Override
        public DateAttribute birthday() {
            return birthday;
        }

        @Override
        public String interestOther() {
            return interestOther;
        }

        @Override
        public String gender() {
            return gender;
        }

        @Override
        public String postalCode() {
            return postalCode;
        }

        @Override
        public String registrationToken() {
            return registrationToken;
        }

        /**
         * Returns an attribute object, not a boolean. Null means the value was never set, so
         * callers have to check for it before reading the attribute.
         */
        @Override
        public BooleanAttribute hasClosedItemUnavailabilityWarning() {
            return hasClosedItemUnavailabilityWarning;
        }

        @Override
        public BooleanAttribute isFidelityCardNumberValid() {
            return isFidelityCardNumberValid;
        }

        @Override
        public String fidelityCardNumberValidationErrorMessage() {
            return fidelityCardNumberValidationErrorMessage;
        }

        @Override
        public String profileType() {
            return profileType;
        }

        @Override
        public GuidListAttribute newsletters() {
            return newsletters;
        }

        @Override
        public String preferredRecipes() {
            return preferredRecipes;
        }

        @Override
        public String orderStatusChangeCommunicationPreference() {
            return orderStatusChangeCommunicationPreference;
        }

        @Override
        public String promotionAlertCommunicationPreference() {
            return promotionAlertCommunicationPreference;
        }

        @Override
        public String associatedBrand() {
            return associatedBrand;
        }

        @Override
        public String substitutionCommunicationPreference() {
            return substitutionCommunicationPreference;
        }

        @Override
        public String defaultSubstitutionPreference() {
            return defaultSubstitutionPreference;
        }

        @Override
        public String tokenExpiration() {
            return tokenExpiration;
        }

        @Override
        public String lastConnectionStoreNumber() {
            return lastConnectionStoreNumber;
        }

        @Override
        public String deliveryNotes() {
            return deliveryNotes;
        }

        @Override
        public BooleanAttribute notificationsEnabled() {
            return notificationsEnabled;
        }

        /**
         * Attribute-typed, unlike the outer Customer's String customerId. The outer equals
         * compares the two classes' customerId fields separately, never against each other.
         */
        @Override
        public IntegerAttribute customerId() {
            return customerId;
        }

        /**
         * Setters store the argument as given, null included. The PropertyBagImpl.Builder methods
         * delegate to them.
         */
        @ObjectiveCName("setAccountType:")
        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        @ObjectiveCName("setFidelityCardNumber:")
        public void setFidelityCardNumber(String fidelityCardNumber) {
            this.fidelityCardNumber = fidelityCardNumber;
        }

        /**
         * Keeps the caller's DateAttribute reference. Only copyFrom wraps the value in a new
         * DateAttributeImpl.
         */
        @ObjectiveCName("setBirthday:")
        public void setBirthday(DateAttribute birthday) {
            this.birthday = birthday;
        }

        @ObjectiveCName("setInterestOther:")
        public void setInterestOther(String interestOther) {
            this.interestOther = interestOther;
        }

        @ObjectiveCName("setGender:")
        public void setGender(String gender) {
            this.gender = gender;
        }

        @ObjectiveCName("setPostalCode:")
        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        @ObjectiveCName("setRegistrationToken:")
        public void setRegistrationToken(String registrationToken) {
            this.registrationToken = registrationToken;
        }

        @ObjectiveCName("setHasClosedItemUnavailabilityWarning:")
        public void setHasClosedItemUnavailabilityWarning(BooleanAttribute hasClosedItemUnavailabilityWarning) {
            this.hasClosedItemUnavailabilityWarning = hasClosedItemUnavailabilityWarning;
        }

        @ObjectiveCName("setIsFidelityCardNumberValid:")
        public void setIsFidelityCardNumberValid(BooleanAttribute isFidelityCardNumberValid) {
            this.isFidelityCardNumberValid = isFidelityCardNumberValid;
        }

        @ObjectiveCName("setFidelityCardNumberValidationErrorMessage:")
        public void setFidelityCardNumberValidationErrorMessage(String fidelityCardNumberValidationErrorMessage) {
            this.fidelityCardNumberValidationErrorMessage = fidelityCardNumberValidationErrorMessage;
        }

        @ObjectiveCName("setProfileType:")
        public void setProfileType(String profileType) {
            this.profileType = profileType;
        }

        @ObjectiveCName("setNewsletters:")
        public void setNewsletters(GuidListAttribute newsletters) {
            this.newsletters = newsletters;
        }

        @ObjectiveCName("setPreferredRecipes:")
        public void setPreferredRecipes(String preferredRecipes) {
            this.preferredRecipes = preferredRecipes;
        }

        @ObjectiveCName("setOrderStatusChangeCommunicationPreference:")
        public void setOrderStatusChangeCommunicationPreference(String orderStatusChangeCommunicationPreference) {
            this.orderStatusChangeCommunicationPreference = orderStatusChangeCommunicationPreference;
        }

        @ObjectiveCName("setPromotionAlertCommunicationPreference:")
        public void setPromotionAlertCommunicationPreference(String promotionAlertCommunicationPreference) {
            this.promotionAlertCommunicationPreference = promotionAlertCommunicationPreference;
        }

        @ObjectiveCName("setAssociatedBrand:")
        public void setAssociatedBrand(String associatedBrand) {
            this.associatedBrand = associatedBrand;
        }

        @ObjectiveCName("setSubstitutionCommunicationPreference:")
        public void setSubstitutionCommunicationPreference(String substitutionCommunicationPreference) {
            this.substitutionCommunicationPreference = substitutionCommunicationPreference;
        }

        @ObjectiveCName("setDefaultSubstitutionPreference:")
        public void setDefaultSubstitutionPreference(String defaultSubstitutionPreference) {
            this.defaultSubstitutionPreference = defaultSubstitutionPreference;
        }

        @ObjectiveCName("setTokenExpiration:")
        public void setTokenExpiration(String tokenExpiration) {
            this.tokenExpiration = tokenExpiration;
        }

        @ObjectiveCName("setLastConnectionStoreNumber:")
        public void setLastConnectionStoreNumber(String lastConnectionStoreNumber) {
            this.lastConnectionStoreNumber = lastConnectionStoreNumber;
        }

        @ObjectiveCName("setDeliveryNotes:")
        public void setDeliveryNotes(String deliveryNotes) {
            this.deliveryNotes = deliveryNotes;
        }

        @ObjectiveCName("setNotificationsEnabled:")
        public void setNotificationsEnabled(BooleanAttribute notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled;
        }

        @ObjectiveCName("setCustomerId:")
        public void setCustomerId(IntegerAttribute customerId) {
            this.customerId = customerId;
        }

        @Override
        public boolean equals(Object o) {
            // Identity short-cut before the twenty-three field comparisons.
            if (this == o) {
                return true;
            }
            // Exact runtime class match, as in the outer equals. A bag of any other implementation
            // is never equal, whatever its values.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Customer.PropertyBag other = (Customer.PropertyBag) o;
            // Same null-safe pattern as the outer equals: both null passes, exactly one null
            // fails, otherwise the value's own equals decides.
            if (accountType() != null ? !accountType().equals(other.accountType()) : other.accountType() != null) {
                return false;
            }
            if (fidelityCardNumber() != null ? !fidelityCardNumber().equals(other.fidelityCardNumber())
                    : other.fidelityCardNumber() != null) {
                return false;
            }
            // For the attribute-typed fields the result depends on the attribute class's own
            // equals, for example DateAttribute here and GuidListAttribute for newsletters.
            if (birthday() != null ? !birthday().equals(other.birthday()) : other.birthday() != null) {
                return false;
            }
            if (interestOther() != null ? !interestOther().equals(other.interestOther())
                    : other.interestOther() != null) {
                return false;
            }
            if (gender() != null ? !gender().equals(other.gender()) : other.gender() != null) {
                return false;
            }
            if (postalCode() != null ? !postalCode().equals(other.postalCode()) : other.postalCode() != null) {
                return false;
            }
            if (registrationToken() != null ? !registrationToken().equals(other.registrationToken())
                    : other.registrationToken() != null) {
                return false;
            }
            if (hasClosedItemUnavailabilityWarning() != null
                    ? !hasClosedItemUnavailabilityWarning().equals(other.hasClosedItemUnavailabilityWarning())
                    : other.hasClosedItemUnavailabilityWarning() != null) {
                return false;
            }
            if (isFidelityCardNumberValid() != null
                    ? !isFidelityCardNumberValid().equals(other.isFidelityCardNumberValid())
                    : other.isFidelityCardNumberValid() != null) {
                return false;
            }
            if (fidelityCardNumberValidationErrorMessage() != null
                    ? !fidelityCardNumberValidationErrorMessage()
                    .equals(other.fidelityCardNumberValidationErrorMessage())
                    : other.fidelityCardNumberValidationErrorMessage() != null) {
                return false;
            }
            if (profileType() != null ? !profileType().equals(other.profileType()) : other.profileType() != null) {
                return false;
            }
            if (newsletters() != null ? !newsletters().equals(other.newsletters()) : other.newsletters() != null) {
                return false;
            }
            if (preferredRecipes() != null ? !preferredRecipes().equals(other.preferredRecipes())
                    : other.preferredRecipes() != null) {
                return false;
            }
            if (orderStatusChangeCommunicationPreference() != null
                    ? !orderStatusChangeCommunicationPreference()
                    .equals(other.orderStatusChangeCommunicationPreference())
                    : other.orderStatusChangeCommunicationPreference() != null) {
                return false;
            }
            if (promotionAlertCommunicationPreference() != null
                    ? !promotionAlertCommunicationPreference().equals(other.promotionAlertCommunicationPreference())
                    : other.promotionAlertCommunicationPreference() != null) {
                return false;
            }
            if (associatedBrand() != null ? !associatedBrand().equals(other.associatedBrand())
                    : other.associatedBrand() != null) {
                return false;
            }
            if (substitutionCommunicationPreference() != null
                    ? !substitutionCommunicationPreference().equals(other.substitutionCommunicationPreference())
                    : other.substitutionCommunicationPreference() != null) {
                return false;
            }
            if (defaultSubstitutionPreference() != null
                    ? !defaultSubstitutionPreference().equals(other.defaultSubstitutionPreference())
                    : other.defaultSubstitutionPreference() != null) {
                return false;
            }
            if (tokenExpiration() != null ? !tokenExpiration().equals(other.tokenExpiration())
                    : other.tokenExpiration() != null) {
                return false;
            }
            if (lastConnectionStoreNumber() != null
                    ? !lastConnectionStoreNumber().equals(other.lastConnectionStoreNumber())
                    : other.lastConnectionStoreNumber() != null) {
                return false;
            }
            if (deliveryNotes() != null ? !deliveryNotes().equals(other.deliveryNotes())
                    : other.deliveryNotes() != null) {
                return false;
            }
            if (notificationsEnabled() != null ? !notificationsEnabled().equals(other.notificationsEnabled())
                    : other.notificationsEnabled() != null) {
                return false;
            }
            if (customerId() != null ? !customerId().equals(other.customerId()) : other.customerId() != null) {
                return false;
            }
            // Reached only when all twenty-three fields have matched.
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as the outer hashCode: seed with the first field's hash, or 0 for null,
            // then result * 31 + hash for each later field, in equals order, with int wrap-around
            // allowed.
            int result = accountType() != null ? accountType().hashCode() : 0;
            result = result * 31 + (fidelityCardNumber() != null ? fidelityCardNumber().hashCode() : 0);
            result = result * 31 + (birthday() != null ? birthday().hashCode() : 0);
            result = result * 31 + (interestOther() != null ? interestOther().hashCode() : 0);
            result = result * 31 + (gender() != null ? gender().hashCode() : 0);
            result = result * 31 + (postalCode() != null ? postalCode().hashCode() : 0);
            result = result * 31 + (registrationToken() != null ? registrationToken().hashCode() : 0);
            result = result * 31 + (hasClosedItemUnavailabilityWarning() != null
                    ? hasClosedItemUnavailabilityWarning().hashCode() : 0);
            result = result * 31 + (isFidelityCardNumberValid() != null ? isFidelityCardNumberValid().hashCode() : 0);
            result = result * 31 + (fidelityCardNumberValidationErrorMessage() != null
                    ? fidelityCardNumberValidationErrorMessage().hashCode() : 0);
            result = result * 31 + (profileType() != null ? profileType().hashCode() : 0);
            result = result * 31 + (newsletters() != null ? newsletters().hashCode() : 0);
            result = result * 31 + (preferredRecipes() != null ? preferredRecipes().hashCode() : 0);
            result = result * 31 + (orderStatusChangeCommunicationPreference() != null
                    ? orderStatusChangeCommunicationPreference().hashCode() : 0);
            result = result * 31 + (promotionAlertCommunicationPreference() != null
                    ? promotionAlertCommunicationPreference().hashCode() : 0);
            result = result * 31 + (associatedBrand() != null ? associatedBrand().hashCode() : 0);
            result = result * 31 + (substitutionCommunicationPreference() != null
                    ? substitutionCommunicationPreference().hashCode() : 0);
            result = result * 31
                    + (defaultSubstitutionPreference() != null ? defaultSubstitutionPreference().hashCode() : 0);
            result = result * 31 + (tokenExpiration() != null ? tokenExpiration().hashCode() : 0);
            result = result * 31 + (lastConnectionStoreNumber() != null ? lastConnectionStoreNumber().hashCode() : 0);
            result = result * 31 + (deliveryNotes() != null ? deliveryNotes().hashCode() : 0);
            result = result * 31 + (notificationsEnabled() != null ? notificationsEnabled().hashCode() : 0);
            result = result * 31 + (customerId() != null ? customerId().hashCode() : 0);
            // Worked case: all fields null gives 0. If only customerId is set, with hash h, the
            // result is h. If only notificationsEnabled is set, with hash h, the result is 31 * h,
            // because customerId is folded in after it.
            return result;
        }

        @Override
        public String toString() {
            // Reads the fields directly. Attribute fields print through their own toString, and
            // null prints as "null".
            return "PropertyBag{accountType=" + accountType + ", fidelityCardNumber=" + fidelityCardNumber
                    + ", birthday=" + birthday + ", interestOther=" + interestOther + ", gender=" + gender
                    + ", postalCode=" + postalCode + ", registrationToken=" + registrationToken
                    + ", hasClosedItemUnavailabilityWarning=" + hasClosedItemUnavailabilityWarning
                    + ", isFidelityCardNumberValid=" + isFidelityCardNumberValid
                    + ", fidelityCardNumberValidationErrorMessage=" + fidelityCardNumberValidationErrorMessage
                    + ", profileType=" + profileType + ", newsletters=" + newsletters + ", preferredRecipes="
                    + preferredRecipes + ", orderStatusChangeCommunicationPreference="
                    + orderStatusChangeCommunicationPreference + ", promotionAlertCommunicationPreference="
                    + promotionAlertCommunicationPreference + ", associatedBrand=" + associatedBrand
                    + ", substitutionCommunicationPreference=" + substitutionCommunicationPreference
                    + ", defaultSubstitutionPreference=" + defaultSubstitutionPreference + ", tokenExpiration="
                    + tokenExpiration + ", lastConnectionStoreNumber=" + lastConnectionStoreNumber + ", deliveryNotes="
                    + deliveryNotes + ", notificationsEnabled=" + notificationsEnabled + ", customerId=" + customerId
                    + "}";
        }

        // No field is declared non-null, so there is never anything to report.
        @Nonnull
        public Customer.PropertyBag validateNonnull() {
            List<String> missing = new ArrayList<>();
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missing, ", "));
            }
            // Returns this unchanged, so the call can be chained.
            return this;
        }

        @Override
        @Nonnull
        public PropertyBagImpl newCopy() {
            // Independent copy through the copy constructor. Each non-null attribute field becomes
            // a new Impl built from the original's attribute, and the Strings are shared.
            return new PropertyBagImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Customer.PropertyBag propertyBag) {
            // String fields are copied by reference. The attribute fields below are each wrapped
            // in a new Impl when non-null and left null otherwise.
            accountType = propertyBag.accountType();
            fidelityCardNumber = propertyBag.fidelityCardNumber();
            // Builds a new DateAttributeImpl from the source's birthday, so later setBirthday
            // calls on either bag do not touch the other.
            birthday = propertyBag.birthday() == null ? null : new DateAttributeImpl(propertyBag.birthday());
            interestOther = propertyBag.interestOther();
            gender = propertyBag.gender();
            postalCode = propertyBag.postalCode();
            registrationToken = propertyBag.registrationToken();
            // Both BooleanAttribute fields here, and notificationsEnabled below, get their own
            // BooleanAttributeImpl, so the target never holds the source's object.
            hasClosedItemUnavailabilityWarning = propertyBag.hasClosedItemUnavailabilityWarning() == null ? null
                    : new BooleanAttributeImpl(propertyBag.hasClosedItemUnavailabilityWarning());
            isFidelityCardNumberValid = propertyBag.isFidelityCardNumberValid() == null ? null
                    : new BooleanAttributeImpl(propertyBag.isFidelityCardNumberValid());
            fidelityCardNumberValidationErrorMessage = propertyBag.fidelityCardNumberValidationErrorMessage();
            profileType = propertyBag.profileType();
            // newsletters gets a new GuidListAttributeImpl built from the source list attribute,
            // rather than the source's reference.
            newsletters = propertyBag.newsletters() == null ? null
                    : new GuidListAttributeImpl(propertyBag.newsletters());
            preferredRecipes = propertyBag.preferredRecipes();
            orderStatusChangeCommunicationPreference = propertyBag.orderStatusChangeCommunicationPreference();
            promotionAlertCommunicationPreference = propertyBag.promotionAlertCommunicationPreference();
            associatedBrand = propertyBag.associatedBrand();
            substitutionCommunicationPreference = propertyBag.substitutionCommunicationPreference();
            defaultSubstitutionPreference = propertyBag.defaultSubstitutionPreference();
            tokenExpiration = propertyBag.tokenExpiration();
            lastConnectionStoreNumber = propertyBag.lastConnectionStoreNumber();
            deliveryNotes = propertyBag.deliveryNotes();
            notificationsEnabled = propertyBag.notificationsEnabled() == null ? null
                    : new BooleanAttributeImpl(propertyBag.notificationsEnabled());
            // The IntegerAttribute customerId is wrapped in a new IntegerAttributeImpl, like the
            // other attribute fields.
            customerId = propertyBag.customerId() == null ? null
                    : new IntegerAttributeImpl(propertyBag.customerId());
        }

        /**
         * Returns this unchanged. PropertyBagImpl.Builder.build returns its result.
         */
        public PropertyBagImpl applyDefaults() {
            return this;
        }

        /**
         * Starts a builder from a copy of the given bag, so builder calls never change the source.
         * A null argument fails inside the copy constructor.
         */
        @Nonnull
        public static Builder builder(@Nonnull Customer.PropertyBag propertyBag) {
            return new Builder(propertyBag);
        }

        /**
         * Starts a builder over an empty bag with all fields null.
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Owns one PropertyBagImpl that each method sets before returning this for chaining. build
         * hands back that same instance, so two build calls return the same object, and further
         * builder calls after build change the object already returned.
         */
        public static class Builder {
            /**
             * Created once in the constructor and never replaced, which is why every build call
             * returns the same object.
             */
            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            /**
             * The ObjectiveCName annotation gives this constructor the Objective-C name
             * builderFrom: in the J2ObjC translation. The bag is copied here, so the source stays
             * untouched.
             */
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Customer.PropertyBag propertyBag) {
                instance = new PropertyBagImpl(propertyBag);
            }

            /**
             * Each method delegates to the matching setter and returns this. Values are stored as
             * given, null included.
             */
            @ObjectiveCName("accountType:")
            public Builder accountType(String value) {
                instance.setAccountType(value);
                return this;
            }

            @ObjectiveCName("fidelityCardNumber:")
            public Builder fidelityCardNumber(String value) {
                instance.setFidelityCardNumber(value);
                return this;
            }

            /**
             * Stores the given DateAttribute reference without wrapping it, unlike building from a
             * source bag, which copies it.
             */
            @ObjectiveCName("birthday:")
            public Builder birthday(DateAttribute value) {
                instance.setBirthday(value);
                return this;
            }

            @ObjectiveCName("interestOther:")
            public Builder interestOther(String value) {
                instance.setInterestOther(value);
                return this;
            }

            @ObjectiveCName("gender:")
            public Builder gender(String value) {
                instance.setGender(value);
                return this;
            }

            @ObjectiveCName("postalCode:")
            public Builder postalCode(String value) {
                instance.setPostalCode(value);
                return this;
            }

            @ObjectiveCName("registrationToken:")
            public Builder registrationToken(String value) {
                instance.setRegistrationToken(value);
                return this;
            }

            @ObjectiveCName("hasClosedItemUnavailabilityWarning:")
            public Builder hasClosedItemUnavailabilityWarning(BooleanAttribute value) {
                instance.setHasClosedItemUnavailabilityWarning(value);
                return this;
            }

            @ObjectiveCName("isFidelityCardNumberValid:")
            public Builder isFidelityCardNumberValid(BooleanAttribute value) {
                instance.setIsFidelityCardNumberValid(value);
                return this;
            }

            @ObjectiveCName("fidelityCardNumberValidationErrorMessage:")
            public Builder fidelityCardNumberValidationErrorMessage(String value) {
                instance.setFidelityCardNumberValidationErrorMessage(value);
                return this;
            }

            @ObjectiveCName("profileType:")
            public Builder profileType(String value) {
                instance.setProfileType(value);
                return this;
            }

            /**
             * Stores the given list attribute by reference, so later changes to that object show
             * up in the built bag.
             */
            @ObjectiveCName("newsletters:")
            public Builder newsletters(GuidListAttribute value) {
                instance.setNewsletters(value);
                return this;
            }

            @ObjectiveCName("preferredRecipes:")
            public Builder preferredRecipes(String value) {
                instance.setPreferredRecipes(value);
                return this;
            }

            @ObjectiveCName("orderStatusChangeCommunicationPreference:")
            public Builder orderStatusChangeCommunicationPreference(String value) {
                instance.setOrderStatusChangeCommunicationPreference(value);
                return this;
            }

            @ObjectiveCName("promotionAlertCommunicationPreference:")
            public Builder promotionAlertCommunicationPreference(String value) {
                instance.setPromotionAlertCommunicationPreference(value);
                return this;
            }

            @ObjectiveCName("associatedBrand:")
            public Builder associatedBrand(String value) {
                instance.setAssociatedBrand(value);
                return this;
            }

            @ObjectiveCName("substitutionCommunicationPreference:")
            public Builder substitutionCommunicationPreference(String value) {
                instance.setSubstitutionCommunicationPreference(value);
                return this;
            }

            @ObjectiveCName("defaultSubstitutionPreference:")
            public Builder defaultSubstitutionPreference(String value) {
                instance.setDefaultSubstitutionPreference(value);
                return this;
            }

            @ObjectiveCName("tokenExpiration:")
            public Builder tokenExpiration(String value) {
                instance.setTokenExpiration(value);
                return this;
            }

            @ObjectiveCName("lastConnectionStoreNumber:")
            public Builder lastConnectionStoreNumber(String value) {
                instance.setLastConnectionStoreNumber(value);
                return this;
            }

            @ObjectiveCName("deliveryNotes:")
            public Builder deliveryNotes(String value) {
                instance.setDeliveryNotes(value);
                return this;
            }

            @ObjectiveCName("notificationsEnabled:")
            public Builder notificationsEnabled(BooleanAttribute value) {
                instance.setNotificationsEnabled(value);
                return this;
            }

            @ObjectiveCName("customerId:")
            public Builder customerId(IntegerAttribute value) {
                instance.setCustomerId(value);
                return this;
            }

            /**
             * Returns the builder's own instance after applyDefaults, which returns it unchanged.
             */
            @Nonnull
            public PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Starts a builder from a copy of the given customer, bag included, so the source is never
     * changed through the builder.
     */
    @Nonnull
    public static Builder builder(@Nonnull Customer customer) {
        return new Builder(customer);
    }

    /**
     * Starts a builder over an empty customer with all fields null.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Owns one CustomerImpl that each method sets before returning this. build returns that same
     * instance, so builder calls made after build still change the returned customer.
     */
    public static class Builder {
        private final CustomerImpl instance;

        public Builder() {
            instance = new CustomerImpl();
        }

        /**
         * Named builderFrom: for Objective-C callers, the same name the bag's builder uses. The
         * two sit in different classes, so the names do not clash.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Customer customer) {
            instance = new CustomerImpl(customer);
        }

        /**
         * Each method delegates to the matching setter and returns this for chaining. Values are
         * stored as given, with no checks.
         */
        @ObjectiveCName("accountStatus:")
        public Builder accountStatus(String value) {
            instance.setAccountStatus(value);
            return this;
        }

        @ObjectiveCName("createdDate:")
        public Builder createdDate(String value) {
            instance.setCreatedDate(value);
            return this;
        }

        @ObjectiveCName("lastModifiedDate:")
        public Builder lastModifiedDate(String value) {
            instance.setLastModifiedDate(value);
            return this;
        }

        @ObjectiveCName("email:")
        public Builder email(String value) {
            instance.setEmail(value);
            return this;
        }

        @ObjectiveCName("firstName:")
        public Builder firstName(String value) {
            instance.setFirstName(value);
            return this;
        }

        @ObjectiveCName("lastName:")
        public Builder lastName(String value) {
            instance.setLastName(value);
            return this;
        }

        @ObjectiveCName("phoneExtension:")
        public Builder phoneExtension(String value) {
            instance.setPhoneExtension(value);
            return this;
        }

        @ObjectiveCName("phoneNumber:")
        public Builder phoneNumber(String value) {
            instance.setPhoneNumber(value);
            return this;
        }

        @ObjectiveCName("customerType:")
        public Builder customerType(String value) {
            instance.setCustomerType(value);
            return this;
        }

        @ObjectiveCName("cellNumber:")
        public Builder cellNumber(String value) {
            instance.setCellNumber(value);
            return this;
        }

        @ObjectiveCName("phoneNumberWork:")
        public Builder phoneNumberWork(String value) {
            instance.setPhoneNumberWork(value);
            return this;
        }

        @ObjectiveCName("phoneExtensionWork:")
        public Builder phoneExtensionWork(String value) {
            instance.setPhoneExtensionWork(value);
            return this;
        }

        @ObjectiveCName("faxNumber:")
        public Builder faxNumber(String value) {
            instance.setFaxNumber(value);
            return this;
        }

        @ObjectiveCName("faxExtension:")
        public Builder faxExtension(String value) {
            instance.setFaxExtension(value);
            return this;
        }

        @ObjectiveCName("language:")
        public Builder language(String value) {
            instance.setLanguage(value);
            return this;
        }

        /**
         * Takes a String, matching the outer field, while the bag's builder takes an
         * IntegerAttribute for its own customerId.
         */
        @ObjectiveCName("customerId:")
        public Builder customerId(String value) {
            instance.setCustomerId(value);
            return this;
        }

        /**
         * Stores the caller's bag reference without copying it. Pass new PropertyBagImpl(bag) to
         * keep the built customer independent of that object.
         */
        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(Customer.PropertyBag value) {
            instance.setPropertyBag(value);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public Builder scopeId(String value) {
            instance.setScopeId(value);
            return this;
        }

        @ObjectiveCName("username:")
        public Builder username(String value) {
            instance.setUsername(value);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String value) {
            instance.setId(value);
            return this;
        }

        /**
         * Returns the builder's own instance after applyDefaults, which returns it unchanged.
         */
        @Nonnull
        public CustomerImpl build() {
            return instance.applyDefaults();
        }
    }
}
