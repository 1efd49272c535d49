package com.dralanor.scratch.model.impl;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Relays the events of a SCRATCH observable to Android data binding: every event tells the
 * registered callbacks that all properties of the source (the view model, T) changed. The observable is subscribed
 * while at least one callback is registered.
 */
@ParametersAreNonnullByDefault
public class SCRATCHAndroidGenericObservableAdapter<T extends Observable> {
    /**
     * The property id data binding uses for "all properties" (BR._all).
     */
    private static final int ALL_PROPERTIES = 0;

    private final T source;
    private final SCRATCHObservable<?> observable;
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    private final Set<Observable.OnPropertyChangedCallback> registered = new HashSet<>();
    @Nullable
    private SCRATCHObservable.Token token;

    public SCRATCHAndroidGenericObservableAdapter(T source, SCRATCHObservable<?> observable) {
        this.source = source;
        this.observable = observable;
    }

    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
        registered.add(callback);
        if (token == null) {
            token = subscribe(observable);
        }
    }

    private <E> SCRATCHObservable.Token subscribe(SCRATCHObservable<E> events) {
        return events.subscribe(new SCRATCHObservable.Callback<E>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, E data) {
                callbacks.notifyChange(source, ALL_PROPERTIES);
            }
        });
    }

    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
        registered.remove(callback);
        if (registered.isEmpty() && token != null) {
            token.cancel();
            token = null;
        }
    }
}
