/*
 * Holds an authentication token in memory, publishes it through an observable whenever setToken or
 * load changes it, and reads or writes it under one storage key with load and save.
 */
package com.pelranex.context;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;

public class AuthenticationInfo {
    private static final String TOKEN = "authToken";
    private String token;
    /**
     * Created once per instance; subscribers registered here see every later setToken and load.
     */
    private SCRATCHObservableImpl<String> tokenObservable = new SCRATCHObservableImpl(true);

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        this.tokenObservable.notifyEvent(this.token);
    }

    public void load(SCRATCHKeyValueStorage keyValueStorage) {
        // A missing key gives null, which load still publishes to observers.
        this.token = keyValueStorage.getString(TOKEN, null);

        this.tokenObservable.notifyEvent(this.token);
    }

    @Override
    public String toString() {
        return "AuthenticationInfo{" +
                ", token='" + token + '\'' +
                '}';
    }

    public SCRATCHObservable<String> getTokenObservable() {
        return this.tokenObservable;
    }

    public void save(SCRATCHKeyValueStorage storage) {
        storage.putString(TOKEN, this.token);
    }
}
