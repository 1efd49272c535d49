/*
 * Adds first name, last name and postal code to SocialUserRequest.
 */
package com.pelranex.model;

public interface CreateSocialCustomerRequest extends SocialUserRequest {

    String firstName();
    String lastName();
    String postalCode();
}
