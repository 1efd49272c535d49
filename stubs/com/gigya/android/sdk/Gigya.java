// Stand-in for the Gigya Android SDK (com.gigya.android.sdk), which no Maven registry here serves.
// A plain stand-in of the sign-in service: it keeps the session in the app's preferences, and
// logout ends it.
package com.gigya.android.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.gigya.android.sdk.account.models.GigyaAccount;

public class Gigya<A extends GigyaAccount> {

    private static final String SESSION_PREFS = "gigya_session";

    private static Application application;
    private static Gigya<?> instance;

    private final Class<A> accountClass;

    private Gigya(Class<A> accountClass) {
        this.accountClass = accountClass;
    }

    public static void setApplication(Application application) {
        Gigya.application = application;
    }

    /** The one instance, for the account class of the first call; needs {@link #setApplication}. */
    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountClass) {
        if (application == null) {
            throw new IllegalStateException("Gigya.setApplication must be called before getInstance");
        }
        if (instance == null) {
            instance = new Gigya<>(accountClass);
        }
        return (Gigya<V>) instance;
    }

    /**
     * Signs in with a social provider ("facebook", "googleplus", ...). The stand-in has no
     * provider to talk to, so it reports the error Gigya gives for a provider that is not set up.
     */
    public void login(String socialProvider, java.util.Map<String, Object> params, GigyaLoginCallback<A> callback) {
        callback.onError(new com.gigya.android.sdk.network.GigyaError(400122, "Provider " + socialProvider + " is not configured"));
    }

    /** Ends the session. */
    public void logout() {
        SharedPreferences session = application.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE);
        session.edit().clear().apply();
    }
}
