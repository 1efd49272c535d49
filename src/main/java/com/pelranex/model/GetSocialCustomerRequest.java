/*
 * Adds no members; every accessor it offers comes from SocialUserRequest.
 */
package com.pelranex.model;

public interface GetSocialCustomerRequest extends SocialUserRequest {
    
}
