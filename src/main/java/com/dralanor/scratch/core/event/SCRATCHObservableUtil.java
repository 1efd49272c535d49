package com.dralanor.scratch.core.event;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

public final class SCRATCHObservableUtil {
    private SCRATCHObservableUtil() {
    }

    /**
     * The value the observable delivers synchronously on subscription (such as the current value
     * of a behavior subject), or null when it delivers none right away.
     */
    @Nullable
    public static <T> T captureInnerValueOrNull(SCRATCHObservable<T> observable) {
        final AtomicReference<T> captured = new AtomicReference<>();
        SCRATCHObservable.Token token = observable.first().subscribe(new SCRATCHObservable.Callback<T>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, T data) {
                captured.set(data);
            }
        });
        token.cancel();
        return captured.get();
    }
}
