/*
 * Extends the social user request with a password accessor.
 */
package com.pelranex.model;

public interface AuthenticateSocialUserRequest extends SocialUserRequest {
    String password();
}
