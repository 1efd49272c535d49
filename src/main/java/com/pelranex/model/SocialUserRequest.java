/*
 * Accessors for a social user request; every value is a String, even timestamp.
 */
package com.pelranex.model;

public interface SocialUserRequest {
    public String email();
    public String gigyaUserId();
    public String platform();
    public String timestamp();
    public String userIdSignature();
}
