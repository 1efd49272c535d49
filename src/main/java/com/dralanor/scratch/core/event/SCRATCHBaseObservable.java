package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Base of the observables that deliver their own events on a default dispatch queue.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHBaseObservable<T> extends SCRATCHObservable<T> {
    protected SCRATCHBaseObservable(@Nullable SCRATCHDispatchQueue defaultDispatchQueue) {
        super(defaultDispatchQueue);
    }
}
