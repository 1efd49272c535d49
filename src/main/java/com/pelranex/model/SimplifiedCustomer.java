/*
 * Read-only view of a customer record: seventeen string accessors plus a nested PropertyBag
 * holding one string preference, implemented with setters, copying and builders by
 * SimplifiedCustomerImpl.
 */
package com.pelranex.model;

public interface SimplifiedCustomer {

    String accountType();

    String birthday();

    String cellNumber();

    String email();

    String faxExtension();

    String faxNumber();

    String fidelityCardNumber();

    String firstName();

    String gender();

    String lastConnectionStoreNumber();

    String lastName();

    String phoneExtension();

    String phoneExtensionWork();

    String phoneNumber();

    String phoneNumberWork();

    String postalCode();

    String username();

    PropertyBag propertyBag();

    interface PropertyBag {
        String defaultSubstitutionPreference();
    }
}
