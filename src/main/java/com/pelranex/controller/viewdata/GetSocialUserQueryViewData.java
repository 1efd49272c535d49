/*
 * Extends SocialUserQueryViewData with one flag telling whether the entered email is valid.
 */
package com.pelranex.controller.viewdata;

public interface GetSocialUserQueryViewData extends SocialUserQueryViewData{

    boolean isEmailValid();
}
