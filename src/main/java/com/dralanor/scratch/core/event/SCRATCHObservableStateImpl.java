/*
 * Publishes state transitions as state data through a behavior subject. Each notify method builds
 * one state value and emits it, so the latest state stays available to subscribers. The error
 * state is built with null as its second argument.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A behavior subject of state data, with a method for each state.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableStateImpl<T> extends SCRATCHBehaviorSubject<SCRATCHStateData<T>> {
    public void notifyPending() {
        notifyEvent(SCRATCHStateData.<T>createPending());
    }

    public void notifySuccess(@Nullable T data) {
        notifyEvent(SCRATCHStateData.createSuccess(data));
    }

    public void notifyErrors(List<? extends SCRATCHOperationError> errors) {
        notifyEvent(SCRATCHStateData.<T>createWithErrors(errors, null));
    }
}
