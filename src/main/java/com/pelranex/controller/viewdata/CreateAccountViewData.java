package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

/**
 * Mutable sign-up form. Each field has a setter and its own validity check, and isValid gives the
 * form-level result.
 */
public interface CreateAccountViewData extends Serializable {
    @ObjectiveCName("firstName")
    String getFirstName();
    @ObjectiveCName("setFirstName:")
    void setFirstName(String firstName);
    boolean isFirstNameValid();

    @ObjectiveCName("lastName")
    String getLastName();
    @ObjectiveCName("setLastName:")
    void setLastName(String lastName);
    boolean isLastNameValid();

    @ObjectiveCName("email")
    String getEmail();
    @ObjectiveCName("setEmail:")
    void setEmail(String email);
    boolean isEmailValid();

    @ObjectiveCName("password")
    String getPassword();
    @ObjectiveCName("setPassword:")
    void setPassword(String password);
    boolean isPasswordValid();

    @ObjectiveCName("postalCode")
    String getPostalCode();
    @ObjectiveCName("setPostalCode:")
    void setPostalCode(String postalCode);
    boolean isPostalCodeValid();

    boolean isValid();
}
