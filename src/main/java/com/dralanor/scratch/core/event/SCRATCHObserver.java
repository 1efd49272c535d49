package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A callback that only needs onNext; the start and the end of the subscription are ignored
 * unless overridden.
 */
@ObjectiveCName("SCRATCHObserver")
@ParametersAreNonnullByDefault
public abstract class SCRATCHObserver<T> implements SCRATCHObservable.CallbackWithLifecycle<T> {
    public abstract void onNext(T value);

    @Override
    public void onSubscribe(SCRATCHObservable.Token token) {
    }

    @Override
    public void onEvent(SCRATCHObservable.Token token, T data) {
        onNext(data);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(SCRATCHOperationError error) {
    }
}
