package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.AuthenticateSocialUserQueryViewData;

/**
 * Links a social network user to an existing account, proven by the account's password.
 */
public class AuthenticateSocialUserQueryViewDataImpl extends BaseSocialUserQueryViewData implements AuthenticateSocialUserQueryViewData {

    private String password;

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }
}
