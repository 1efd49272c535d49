package com.dralanor.scratch.core.connectivity;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nullable;

/**
 * Tells how the device is connected to the internet, now and as it changes.
 */
public interface SCRATCHConnectivityService {
    enum ConnectionType {
        NO_INTERNET,
        MOBILE,
        WIFI,
        ETHERNET
    }

    /**
     * Gives the current type to each new subscriber, then every change.
     */
    SCRATCHObservable<ConnectionType> getConnectionTypeObservable();

    /**
     * The type right now, or null for a kind of connection this service does not know.
     */
    @Nullable
    ConnectionType getConnectionType();
}
