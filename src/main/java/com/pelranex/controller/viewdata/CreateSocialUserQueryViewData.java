package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.service.analytics.AuthenticationType;

/**
 * Social sign-up query. getAuthenticationType has no Objective-C name override, unlike its setter.
 */
public interface CreateSocialUserQueryViewData extends SocialUserQueryViewData {

    AuthenticationType getAuthenticationType();

    @ObjectiveCName("setAuthenticationType:")
    void setAuthenticationType(AuthenticationType authenticationType);

    @ObjectiveCName("firstName")
    String getFirstName();

    @ObjectiveCName("setFirstName:")
    void setFirstName(String firstName);

    @ObjectiveCName("lastName")
    String getLastName();

    @ObjectiveCName("setLastName:")
    void setLastName(String lastName);
}
