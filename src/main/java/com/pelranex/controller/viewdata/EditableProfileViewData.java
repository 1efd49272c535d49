package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Write-only profile editor: it has setters for every field but no getters. Validity checks cover
 * only the names, postal code and card number, and isValid gives the overall result.
 */
public interface EditableProfileViewData {

    @ObjectiveCName("setFirstName:")
    void setFirstName(String firstName);

    @ObjectiveCName("setLastName:")
    void setLastName(String lastName);

    @ObjectiveCName("setEmail:")
    void setEmail(String email);

    @ObjectiveCName("setPostalCode:")
    void setPostalCode(String postalCode);

    @ObjectiveCName("setOfficeNumber:")
    void setOfficeNumber(String officeNumber);

    @ObjectiveCName("setOfficeNumberExtension:")
    void setOfficeNumberExtension(String officeNumberExtension);

    @ObjectiveCName("setHomeNumber:")
    void setHomeNumber(String homeNumber);

    @ObjectiveCName("setHomeNumberExtension:")
    void setHomeNumberExtension(String homeNumberExtension);

    @ObjectiveCName("setFaxNumber:")
    void setFaxNumber(String faxNumber);

    @ObjectiveCName("setFaxNumberExtension:")
    void setFaxNumberExtension(String faxNumberExtension);

    @ObjectiveCName("setCellNumber:")
    void setCellNumber(String cellNumber);

    /**
     * Takes the enum nested in ProfileViewData, not a string.
     */
    @ObjectiveCName("setAccountType:")
    void setAccountType(ProfileViewData.AccountType accountType);

    /**
     * The person count is passed as a String, not a number.
     */
    @ObjectiveCName("setPersonsAtHome:")
    void setPersonsAtHome(String personsAtHome);

    @ObjectiveCName("setAirMilesCardNumber:")
    void setAirMilesCardNumber(String airMilesCardNumber);

    @ObjectiveCName("setPreferredSubstitutionOption:")
    void setPreferredSubstitutionOption(String preferredSubstitutionOption);

    boolean isFirstNameValid();
    boolean isLastNameValid();
    boolean isPostalCodeValid();
    boolean isCardNumberValid();
    boolean isValid();
}
