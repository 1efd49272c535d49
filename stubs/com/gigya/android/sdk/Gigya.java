// Stand-in for the Gigya Android SDK (com.gigya.android.sdk), which no Maven registry here serves.
// A plain stand-in of the sign-in service: each provider's login answers the account of the seed
// data beside it (accounts.json), whose session it keeps in the app's preferences; logout ends it.
package com.gigya.android.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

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
     * Signs in with a social provider ("facebook", "googleplus", ...): the provider's account of
     * the seed data, whose session is kept; a provider with none is not set up.
     */
    public void login(String socialProvider, java.util.Map<String, Object> params, GigyaLoginCallback<A> callback) {
        JsonElement account;
        try (Reader seed = new InputStreamReader(Gigya.class.getResourceAsStream("accounts.json"), StandardCharsets.UTF_8)) {
            account = new Gson().fromJson(seed, JsonObject.class).get(socialProvider);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (account == null) {
            callback.onError(new com.gigya.android.sdk.network.GigyaError(400122, "Provider " + socialProvider + " is not configured"));
            return;
        }
        A signedIn = new Gson().fromJson(account, accountClass);
        application.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).edit()
                .putString("UID", signedIn.getUID()).putString("provider", socialProvider).apply();
        callback.onSuccess(signedIn);
    }

    /** Ends the session. */
    public void logout() {
        SharedPreferences session = application.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE);
        session.edit().clear().apply();
    }
}
