/*
 * Names the authorize request type and adds no members to SocialUserRequest.
 */
package com.pelranex.model;

public interface AuthorizeSocialUserRequest extends SocialUserRequest {
}
