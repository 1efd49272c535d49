/*
 * Extends the base social query with an authentication type and first and last names, kept as
 * plain mutable fields with no checks, so each is null until its setter is called.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.CreateSocialUserQueryViewData;
import com.pelranex.service.analytics.AuthenticationType;

/**
 * Creates an account for a social network user, with the names the user gave.
 */
public class CreateSocialUserQueryViewDataImpl extends BaseSocialUserQueryViewData implements CreateSocialUserQueryViewData {

    /**
     * Stays null until setAuthenticationType is called; nothing here supplies a default.
     */
    private AuthenticationType authenticationType;
    private String firstName;
    private String lastName;

    @Override
    public AuthenticationType getAuthenticationType() {
        return authenticationType;
    }

    @Override
    public void setAuthenticationType(AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
