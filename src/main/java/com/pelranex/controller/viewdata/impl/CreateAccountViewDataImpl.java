/*
 * Holds the form's fields as plain mutable state, and checks each one on demand rather than when
 * it is set, so a check always reflects the latest value. isValid is true only when all five field
 * checks pass.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.CreateAccountViewData;
import com.pelranex.util.StringUtils;

/**
 * The account creation form: names filled in, a valid e-mail and postal code, and a password of
 * at least eight characters.
 */
public class CreateAccountViewDataImpl implements CreateAccountViewData {

    /**
     * Package-private, so code in this package can read it; a password of exactly eight characters
     * passes, seven fails.
     */
    static final int MINIMUM_PASSWORD_LENGTH = 8;

    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String postalCode;

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public boolean isFirstNameValid() {
        return SCRATCHStringUtils.isNotEmpty(firstName);
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public boolean isLastNameValid() {
        return SCRATCHStringUtils.isNotEmpty(lastName);
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public boolean isEmailValid() {
        return StringUtils.isEmailValid(email);
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public boolean isPasswordValid() {
        // length() counts UTF-16 chars, not code points, and spaces count like any character; a
        // null password fails rather than throwing.
        return password != null && password.length() >= MINIMUM_PASSWORD_LENGTH;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public boolean isPostalCodeValid() {
        return StringUtils.isValidPostalCode(postalCode);
    }

    @Override
    public boolean isValid() {
        // The && chain stops at the first failing check, so later validators aren't called once
        // one fails.
        return isFirstNameValid() && isLastNameValid() && isEmailValid() && isPasswordValid() && isPostalCodeValid();
    }
}
