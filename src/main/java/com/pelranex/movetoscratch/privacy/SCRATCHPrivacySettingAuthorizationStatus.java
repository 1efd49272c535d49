/*
 * The three states of a privacy setting. UNDEFINED stands for no valid stored choice yet.
 */
package com.pelranex.movetoscratch.privacy;

import com.google.j2objc.annotations.ObjectiveCName;

@ObjectiveCName("SCRATCHPrivacySettingAuthorizationStatus")
public enum SCRATCHPrivacySettingAuthorizationStatus {
    UNDEFINED,
    ALLOWED,
    DENIED,
}
