/*
 * Collects profile edits made in a form on a Profile instance built in the constructor, then
 * reports whether the result can be saved. The setters write into that instance, and the validity
 * checks read back from it. getEditedProfile hands it to whoever submits the changes. The
 * card-number flag is the only state kept apart from the profile, and only setAirMilesCardNumber
 * changes it.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.context.iga.Profile;
import com.pelranex.controller.viewdata.EditableProfileViewData;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.service.DateFormatter;

public class EditableProfileViewDataImpl extends InjectableViewData implements EditableProfileViewData {

    transient DateFormatter dateFormatter;

    private Profile editedProfile;
    /**
     * Starts true and is only ever set back to true here; isCardNumberValid also ignores it when
     * no card number is stored.
     */
    private boolean cardNumberValid = true;

    /**
     * Later edits go to the Profile created here, which getEditedProfile returns, rather than to
     * the field held by profileViewData.
     */
    public EditableProfileViewDataImpl(ProfileViewDataImpl profileViewData) {
        editedProfile = new Profile(profileViewData.profile);
    }

    /**
     * Trims surrounding whitespace so that a name of only spaces becomes empty and fails
     * isLastNameValid; a null argument throws from trim.
     */
    @Override
    public void setLastName(String lastName) {
        editedProfile.setLastName(lastName.trim());
    }

    @Override
    public void setFirstName(String firstName) {
        editedProfile.setFirstName(firstName.trim());
    }

    @Override
    public void setEmail(String email) {
        editedProfile.setEmail(email);
    }

    @Override
    public void setPostalCode(String postalCode) {
        editedProfile.setPostalCode(postalCode);
    }
    
    @Override
    public void setCellNumber(String cellNumber) {
        editedProfile.setCellNumber(cellNumber);
    }

    @Override
    public void setHomeNumber(String homeNumber) {
        editedProfile.setHomeNumber(homeNumber);
    }
    
    @Override
    public void setHomeNumberExtension(String homeNumberExtension) {
        editedProfile.setHomeNumberExtension(homeNumberExtension);
    }

    @Override
    public void setFaxNumber(String faxNumber) {
        editedProfile.setFaxNumber(faxNumber);        
    }
    
    @Override
    public void setFaxNumberExtension(String faxNumberExtension) {
        editedProfile.setFaxNumberExtension(faxNumberExtension);
    }
    
    @Override
    public void setOfficeNumber(String officeNumber) {
        editedProfile.setOfficeNumber(officeNumber);
    }
    
    @Override
    public void setOfficeNumberExtension(String officeNumberExtension) {
        editedProfile.setOfficeNumberExtension(officeNumberExtension);
    }

    /**
     * Spaces are removed before storing, so "1234 5678" is kept as "12345678". The emptiness check
     * uses the raw argument, so an input of " " does not reset the flag, but it is stored as ""
     * and still counts as valid.
     */
    @Override
    public void setAirMilesCardNumber(String airMilesCardNumber) {
        editedProfile.setAirMilesCardNumber(sanitizeNumber(airMilesCardNumber));
        if (SCRATCHStringUtils.isNullOrEmpty(airMilesCardNumber)) {
            // An empty card number is always accepted
            cardNumberValid = true;
        }
    }

    @Override
    public void setPreferredSubstitutionOption(String preferredSubstitutionOption) {
        editedProfile.setPreferredSubstitutionOption(preferredSubstitutionOption);
    }

    /**
     * Maps the enum to the strings the profile stores: PERSONAL to "Personal", BUSINESS to
     * "Business", UNKNOWN to "Unknown". Any other constant stores null, and a null argument throws
     * at the switch.
     */
    @Override
    public void setAccountType(ProfileViewData.AccountType accountType) {
        String webserviceName;
        switch(accountType) {
        case PERSONAL:
            webserviceName = "Personal";
            break;
        case BUSINESS:
            webserviceName = "Business";
            break;
        case UNKNOWN:
            webserviceName = "Unknown";
            break;
        default:
            webserviceName = null;
        }
        editedProfile.setAccountType(webserviceName);
    }

    @Override
    public void setPersonsAtHome(String personsAtHome) {
        //not yet implemented
    }

    /**
     * First and last name must be non-empty, while postal code and card number may be blank; the
     * checks short-circuit in this order.
     */
    @Override
    public boolean isValid() {
        return isFirstNameValid()
                && isLastNameValid()
                && isPostalCodeValid()
                && isCardNumberValid();
    }
    
    @Override
    public boolean isFirstNameValid() {
        return editedProfile.getFirstName() != null && !editedProfile.getFirstName().isEmpty();
    }

    @Override
    public boolean isLastNameValid() {
        return editedProfile.getLastName() != null && !editedProfile.getLastName().isEmpty();
    }

    /**
     * A blank postal code is accepted. Otherwise, after upper-casing, it must be letter, digit,
     * letter, an optional space, then digit, letter, digit. D, F, I, O, Q and U may not appear
     * anywhere, and the first letter may not be W or Z. Example: "k1a 0b1" becomes "K1A 0B1" and
     * matches, while "D1A 1A1" fails.
     */
    @Override
    public boolean isPostalCodeValid() {
        if (editedProfile.getPostalCode() == null || editedProfile.getPostalCode().isEmpty()) {
            return true;
        } else {
            return editedProfile.getPostalCode().toUpperCase().matches("^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$");
        }
    }

    @Override
    public boolean isCardNumberValid() {
        return SCRATCHStringUtils.isNullOrEmpty(editedProfile.getAirMilesCardNumber()) || cardNumberValid;
    }

    public Profile getEditedProfile() {
        return editedProfile;
    } 

    /**
     * Only plain spaces are stripped; null passes through so the profile can hold no card number.
     */
    private String sanitizeNumber(String number) {
        if (number == null) {
            return null;
        } else {
            return number.replace(" ", "");
        }
    }

}
