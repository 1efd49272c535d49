package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Only the subscribed state, opt-in terms and IP address are settable. The id, type and
 * modification time are read-only.
 */
public interface EditableSubscriptionViewData {

    @ObjectiveCName("id")
    String getId();

    @ObjectiveCName("type")
    String getType();

    boolean isSubscribed();
    @ObjectiveCName("setIsSubscribed:")
    void setIsSubscribed(boolean isSubscribed);

    @ObjectiveCName("modificationTime")
    String getModificationTime();

    @ObjectiveCName("optinTerms")
    String getOptinTerms();
    @ObjectiveCName("setOptinTerms:")
    void setOptinTerms(String optinTerms);

    @ObjectiveCName("ipAddress")
    String getIPAddress();
    @ObjectiveCName("setIPAddress:")
    void setIPAddress(String ipAddress);
}
