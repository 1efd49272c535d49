/*
 * Read-only view of an authentication result: success flag and customer identifier.
 */
package com.pelranex.model;

public interface SocialAuthenticationResponse {
    public boolean success();
    public String customerId();
}
