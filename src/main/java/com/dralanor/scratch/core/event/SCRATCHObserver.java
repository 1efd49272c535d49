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
public interface SCRATCHObserver<T> extends SCRATCHObservable.CallbackWithLifecycle<T> {
    void onNext(T value);

    @Override
    default void onSubscribe(SCRATCHObservable.Token token) {
    }

    @Override
    default void onEvent(SCRATCHObservable.Token token, T data) {
        onNext(data);
    }

    @Override
    default void onCompleted() {
    }

    @Override
    default void onError(SCRATCHOperationError error) {
    }
}
