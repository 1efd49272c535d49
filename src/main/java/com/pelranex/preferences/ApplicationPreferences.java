/*
 * Persists two debug switches, my-offers and flyer, as booleans in key-value storage, and pairs
 * each switch with an observable. The getters read storage on every call. The setters write
 * storage and then push the new value to the matching observable, which is created holding the
 * stored value. Only these setters notify the observables, so a value written to the same key by
 * other code is not announced.
 */
package com.pelranex.preferences;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;

/**
 * Main Preferences class.
 */
public class ApplicationPreferences {

    public static final String PREF_DEBUG_MY_OFFERS = "prefDebugMyOffers";
    public static final boolean PREF_DEBUG_MY_OFFERS_DEFAULT = false;

    private final SCRATCHKeyValueStorage keyValueStorage;
    private final SCRATCHObservableImpl<Boolean> debugMyOffersUpdatedObservable;

    public static final String PREF_DEBUG_FLYER = "prefDebugFlyer";
    public static final boolean PREF_DEBUG_FLYER_DEFAULT = false;
    private final SCRATCHObservableImpl<Boolean> debugFlyerObservable;

    public ApplicationPreferences(SCRATCHKeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
        // every time we change the value of debugMyOffers key in preferences,
        // this observable will be notified
        debugMyOffersUpdatedObservable = new SCRATCHObservableImpl<>(true, isDebugMyOffersActive());
        // Given the flyer value stored at construction time, as with the my-offers observable
        // above.
        debugFlyerObservable = new SCRATCHObservableImpl<>(true, isDebugFlyerActive());
    }

    public boolean isDebugMyOffersActive() {
        // Falls back to false when the key has never been written.
        return keyValueStorage.getBoolean(PREF_DEBUG_MY_OFFERS, PREF_DEBUG_MY_OFFERS_DEFAULT);
    }

    public SCRATCHObservableImpl<Boolean> getDebugMyOffersUpdatedObservable() {
        return debugMyOffersUpdatedObservable;
    }

    @ObjectiveCName(value = "setDebugMyOffersActive:")
    public void setDebugMyOffersActive(boolean debugActive) {
        // Storage is written before observers are notified, so an observer that calls
        // isDebugMyOffersActive during the event sees the new value.
        keyValueStorage.putBoolean(PREF_DEBUG_MY_OFFERS, debugActive);
        debugMyOffersUpdatedObservable.notifyEvent(debugActive);
    }

    public boolean isDebugFlyerActive() {
        return keyValueStorage.getBoolean(PREF_DEBUG_FLYER, PREF_DEBUG_FLYER_DEFAULT);
    }

    public SCRATCHObservableImpl<Boolean> getDebugFlyerObservable() {
        return debugFlyerObservable;
    }

    @ObjectiveCName(value = "setDebugFlyerActive:")
    public void setDebugFlyerActive(boolean debugActive) {
        keyValueStorage.putBoolean(PREF_DEBUG_FLYER, debugActive);
        debugFlyerObservable.notifyEvent(debugActive);
    }
}
