package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.SocialUserQueryViewData;

/**
 * The fields every social network account query carries: the user's e-mail and social id, with
 * the timestamp and signature that vouch for them.
 */
abstract class BaseSocialUserQueryViewData implements SocialUserQueryViewData {

    private String email;
    private String socialUserId;
    private String timestamp;
    private String userSignature;

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getSocialUserId() {
        return socialUserId;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String getUserSignature() {
        return userSignature;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setSocialUserId(String socialUserId) {
        this.socialUserId = socialUserId;
    }

    @Override
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }
}
