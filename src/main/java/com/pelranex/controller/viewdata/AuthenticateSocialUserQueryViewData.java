package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Social user query that also carries a settable password.
 */
public interface AuthenticateSocialUserQueryViewData extends SocialUserQueryViewData {

    @ObjectiveCName("password")
    String getPassword();

    @ObjectiveCName("setPassword:")
    void setPassword(String password);
}
