package com.dralanor.scratch.core.applicationstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;

import javax.annotation.Nonnull;

/**
 * The application state from the process lifecycle: observe ProcessLifecycleOwner with it. The
 * application is in the foreground from ON_START to ON_STOP, in the background before.
 */
public class ApplicationStateAndroid implements SCRATCHApplicationState, LifecycleObserver {
    private final SCRATCHBehaviorSubject<State> state = SCRATCHObservables.behaviorSubject(State.BACKGROUND);

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        state.notifyEventIfChanged(State.FOREGROUND);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        state.notifyEventIfChanged(State.BACKGROUND);
    }

    @Nonnull
    @Override
    public SCRATCHObservable<State> getStateChangedObservable() {
        return state;
    }
}
