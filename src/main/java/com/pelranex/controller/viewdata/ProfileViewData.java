/*
 * Serializable view of a user profile: account type, names, email, card number, favourite store,
 * postal code, phone and fax numbers with extensions, notification flag and subscriptions. Most
 * getters use bare names without a get prefix or @ObjectiveCName. It also formats a date of birth
 * and builds an EditableProfileViewData from itself.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface ProfileViewData extends Serializable {
    enum AccountType {
        PERSONAL,
        BUSINESS,
        UNKNOWN
    }

    enum Gender {
        MALE,
        FEMALE,
        UNKNOWN
    }

    AccountType accountType();

    String firstName();

    String lastName();

    String email();

    String airMilesCardNumber();

    String favoriteStoreName();

    String postalCode();

    String preferredSubstitutionOption();

    String cellNumber();

    String homeNumber();

    String homeNumberExtension();

    String officeNumber();

    String officeNumberExtension();

    String faxNumber();

    String faxNumberExtension();

    boolean notificationsEnabled();

    @ObjectiveCName("dateToDateOfBirthStringFormat:")
    String dateToDateOfBirthStringFormat(final Date value);

    EditableProfileViewData createEditableProfileViewData();

    List<String> subscriptions();

    /**
     * The only setter this interface declares.
     */
    void setSubscriptions(List<String> subscriptions);
}
