// Stand-in for the Gigya Android SDK (com.gigya.android.sdk), which no Maven registry here serves.
package com.gigya.android.sdk.account.models;

/** The signed-in account; apps extend it with their own fields. */
public class GigyaAccount {
    private String UID;
    private String UIDSignature;
    private String signatureTimestamp;
    private Profile profile;

    public String getUID() {
        return UID;
    }

    public String getUIDSignature() {
        return UIDSignature;
    }

    public String getSignatureTimestamp() {
        return signatureTimestamp;
    }

    public Profile getProfile() {
        return profile;
    }
}
