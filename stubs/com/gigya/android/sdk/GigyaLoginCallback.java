// Stand-in for the Gigya Android SDK (com.gigya.android.sdk), which no Maven registry here serves.
package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

/** What a sign-in reports: the signed-in account, or the error. */
public abstract class GigyaLoginCallback<A> {
    public abstract void onSuccess(A account);

    public abstract void onError(GigyaError error);
}
