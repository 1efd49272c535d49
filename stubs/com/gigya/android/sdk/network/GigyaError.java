// Stand-in for the Gigya Android SDK (com.gigya.android.sdk), which no Maven registry here serves.
package com.gigya.android.sdk.network;

/** A failed Gigya call: its error code and message. */
public class GigyaError {
    private final int errorCode;
    private final String localizedMessage;

    public GigyaError(int errorCode, String localizedMessage) {
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }
}
