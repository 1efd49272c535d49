package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHSystemDateProvider;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Connects to its sources (connect) when it gets its first subscriber and disconnects, by
 * cancelling the subscription manager given to connect, when its last subscriber leaves. The last
 * result is dropped on disconnection.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHColdObservable<T> extends SCRATCHObservableImpl<T> {
    /**
     * The clock subclasses read the current time from (for data expiry and the like).
     */
    protected static final SCRATCHDateProvider dateProvider = new SCRATCHSystemDateProvider();
    /**
     * The cold observables that have subscribers. Their sources hold them only weakly (through
     * the callbacks of connect) and so do their subscribers' tokens; this keeps each one alive
     * from its first subscriber until its last one leaves.
     */
    private static final Set<SCRATCHColdObservable<?>> connected = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    /**
     * Kept here because the observable holds its subscription listener weakly.
     */
    private transient ConnectionListener connectionListener;
    @Nullable
    private transient SCRATCHSubscriptionManager connectionSubscriptionManager;

    protected SCRATCHColdObservable() {
        this(true, null);
    }

    protected SCRATCHColdObservable(boolean dispatchLastResultOnSubscribe, @Nullable SCRATCHDispatchQueue dispatchQueue) {
        super(dispatchLastResultOnSubscribe, dispatchQueue);
        installConnectionListener();
    }

    @Override
    protected void didReadObject() {
        super.didReadObject();
        installConnectionListener();
    }

    private void installConnectionListener() {
        connectionListener = new ConnectionListener();
        setWeakSubscriptionListener(connectionListener);
    }

    protected abstract void connect(SCRATCHSubscriptionManager subscriptionManager);

    private void connectIfNeeded() {
        SCRATCHSubscriptionManager subscriptionManager;
        synchronized (this) {
            if (connectionSubscriptionManager != null) {
                return;
            }
            subscriptionManager = new SCRATCHSubscriptionManager();
            connectionSubscriptionManager = subscriptionManager;
        }
        connected.add(this);
        connect(subscriptionManager);
    }

    private void disconnect() {
        SCRATCHSubscriptionManager subscriptionManager;
        synchronized (this) {
            subscriptionManager = connectionSubscriptionManager;
            connectionSubscriptionManager = null;
        }
        connected.remove(this);
        if (subscriptionManager != null) {
            subscriptionManager.cancel();
            clearLastResult();
        }
    }

    @Override
    public void cleanupSubscriptions() {
        super.cleanupSubscriptions();
        disconnect();
        installConnectionListener();
    }

    private class ConnectionListener implements SubscriptionListener {
        @Override
        public void onLastSubscriberUnSubscribe(SCRATCHObservableImpl<?> source) {
            disconnect();
        }

        @Override
        public void onSubscribed(SCRATCHObservableImpl<?> source, boolean isFirstSubscription) {
            connectIfNeeded();
        }
    }
}
