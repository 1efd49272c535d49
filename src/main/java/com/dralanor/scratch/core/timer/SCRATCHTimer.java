package com.dralanor.scratch.core.timer;

import javax.annotation.Nonnull;

/**
 * Calls back once after a delay, unless cancelled first. Scheduling again replaces the pending
 * call.
 */
public interface SCRATCHTimer {
    void schedule(@Nonnull SCRATCHTimerCallback callback, long delayInMilliseconds);

    void cancel();

    interface Factory {
        @Nonnull
        SCRATCHTimer createNew();
    }
}
