package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Holds its last value and gives it to each new subscriber before the events that follow.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHBehaviorSubject<T> extends SCRATCHObservableImpl<T> {
    public SCRATCHBehaviorSubject() {
        super(true);
    }

    public SCRATCHBehaviorSubject(@Nullable T initialValue) {
        super(true, initialValue);
    }

    public SCRATCHBehaviorSubject(@Nullable SCRATCHDispatchQueue defaultDispatchQueue, @Nullable T initialValue) {
        super(true, defaultDispatchQueue, initialValue);
    }
}
