package com.pelranex.controller.viewdata;

/**
 * Marker type that adds no members to SocialUserQueryViewData.
 */
public interface AuthorizeSocialUserQueryViewData extends SocialUserQueryViewData {

}
