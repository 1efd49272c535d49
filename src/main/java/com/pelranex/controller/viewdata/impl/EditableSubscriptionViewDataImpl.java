/*
 * Tracks one subscription toggle and records when it last changed. It reports a modification time
 * only when the current state differs from the starting one. The dateFormatter must be injected
 * before getModificationTime can format a date, and the subscription type is fixed at
 * construction.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.EditableSubscriptionViewData;
import com.pelranex.controller.viewdata.SubscriptionViewData;
import com.pelranex.service.DateFormatter;

import java.util.Date;

public class EditableSubscriptionViewDataImpl extends InjectableViewData implements EditableSubscriptionViewData {
    DateFormatter dateFormatter;

    private final String id = null;
    private final String type;
    private final boolean wasSubscribed;
    private boolean isSubscribed;
    private String ipAddress;
    private Date lastModificationDate;
    private String optinTerms;

    /**
     * A new subscription starts unsubscribed, so wasSubscribed is false as well.
     */
    public EditableSubscriptionViewDataImpl(String type) {
        this.type = type;
        this.isSubscribed = false;
        this.wasSubscribed = this.isSubscribed;
        this.optinTerms = null;
    }

    public EditableSubscriptionViewDataImpl(SubscriptionViewData subscriptionViewData) {
        this.type = null;
        this.wasSubscribed = false;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Returns null when nothing has changed or the change was undone. For example, toggling to
     * true and back to false sets a date, but because both flags end up false, no time is shown.
     * Otherwise the date is formatted as "yy-MM-dd HH:mm:ss".
     */
    @Override
    public String getModificationTime() {
        if (lastModificationDate == null || isSubscribed == wasSubscribed) {
            return null;
        } else {
            return dateFormatter.formatDate(lastModificationDate, "yy-MM-dd HH:mm:ss");
        }
    }

    @Override
    public String getIPAddress() {
        return ipAddress;
    }

    @Override
    public boolean isSubscribed() {
        return isSubscribed;
    }

    /**
     * The timestamp moves only on a real change, so repeating the current value leaves the last
     * modification time untouched.
     */
    @Override
    public void setIsSubscribed(boolean subscribed) {
        if (isSubscribed != subscribed) {
            isSubscribed = subscribed;
            lastModificationDate = new Date();
        }
    }

    @Override
    public String getOptinTerms() {
        return optinTerms;
    }

    @Override
    public void setOptinTerms(String optinTerms) {
        this.optinTerms = optinTerms;
    }

    @Override
    public void setIPAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
