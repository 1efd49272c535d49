/*
 * Read-only view of a customer record: identity, contact numbers, dates, status and language as
 * Strings, plus a nested PropertyBag of further profile settings. The interface declares only
 * accessors and no setters, so implementing classes decide how the values are filled.
 */
package com.pelranex.model;

public interface Customer {

    String accountStatus();
    String cellNumber();
    String createdDate();
    String customerId();
    String customerType();
    String email();
    String faxExtension();
    String faxNumber();

    String firstName();
    String id();

    String language();
    String lastModifiedDate();
    String lastName();

    String phoneExtension();
    String phoneExtensionWork();

    String phoneNumber();
    String phoneNumberWork();
    /**
     * Groups the extra profile data, whose members mix plain Strings with typed attribute objects.
     */
    PropertyBag propertyBag();

    String scopeId();
    String username();

    /**
     * Nested inside Customer, so code outside the interface refers to it as Customer.PropertyBag.
     */
    interface PropertyBag {
        String accountType();

        String associatedBrand();

        DateAttribute birthday();

        /**
         * This customerId is an IntegerAttribute, while the Customer.customerId accessor above
         * returns a String.
         */
        IntegerAttribute customerId();

        String defaultSubstitutionPreference();

        String deliveryNotes();
        String fidelityCardNumber();
        String fidelityCardNumberValidationErrorMessage();
        String gender();
        BooleanAttribute hasClosedItemUnavailabilityWarning();
        String interestOther();
        BooleanAttribute isFidelityCardNumberValid();
        String lastConnectionStoreNumber();
        GuidListAttribute newsletters();
        BooleanAttribute notificationsEnabled();
        String orderStatusChangeCommunicationPreference();

        String postalCode();

        String preferredRecipes();
        String profileType();

        String promotionAlertCommunicationPreference();

        String registrationToken();

        String substitutionCommunicationPreference();

        String tokenExpiration();


    }
}
