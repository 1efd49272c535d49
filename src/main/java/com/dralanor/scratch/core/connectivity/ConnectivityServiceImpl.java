/*
 * Tracks the device's connection type and publishes changes through a behavior subject. The
 * constructor reads the current state once, and each broadcast received through onReceive reads it
 * again. getConnectionType asks the ConnectivityManager for the active network and maps its type
 * to a ConnectionType, returning null for types it does not map. refreshNetworkInfo drops those
 * null results, and setConnectionType emits only when the value differs from the last one, so
 * repeated broadcasts with the same state send nothing.
 */
package com.dralanor.scratch.core.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;

public class ConnectivityServiceImpl extends BroadcastReceiver implements SCRATCHConnectivityService {
    private static final String TAG = ConnectivityServiceImpl.class.getName();

    /**
     * Subscribers read connection types from here; values are pushed only by setConnectionType.
     */
    private SCRATCHBehaviorSubject<ConnectionType> connectionTypeObservable = SCRATCHObservables.behaviorSubject();
    private final ConnectivityManager connectivityManager;

    public ConnectivityServiceImpl(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        refreshNetworkInfo();
    }

    @Override
    public SCRATCHObservable<ConnectionType> getConnectionTypeObservable() {
        return connectionTypeObservable;
    }

    @Override
    public ConnectionType getConnectionType() {
        ConnectionType connectionType;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that exists but is not connected, both count as NO_INTERNET.
        if (networkInfo == null || !networkInfo.isConnected()) {
            connectionType = ConnectionType.NO_INTERNET;
        } else {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    connectionType = ConnectionType.MOBILE;
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    connectionType = ConnectionType.WIFI;
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    connectionType = ConnectionType.ETHERNET;
                    break;
                default:
                    Log.w(TAG, "Unsupported connection type = " + networkInfo.getTypeName());
                    // Returns null directly for any type other than mobile, Wi-Fi or Ethernet;
                    // callers of this public method must handle that.
                    return null;
            }
        }

        return connectionType;
    }

    /**
     * Receives network change events.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        refreshNetworkInfo();
    }

    private void refreshNetworkInfo() {
        ConnectionType connectionType = getConnectionType();
        // A null type leaves the last published value in place instead of emitting null.
        if (connectionType != null) {
            setConnectionType(connectionType);
        }
    }

    private void setConnectionType(ConnectionType connectionType) {
        // Compared by reference: a refresh that yields WIFI again after WIFI emits nothing, while
        // MOBILE after WIFI is emitted.
        if (connectionTypeObservable.getLastResult() != connectionType) {
            Log.d(TAG, "New connection type = " + connectionType);
            connectionTypeObservable.notifyEvent(connectionType);
        }
    }
}
