package com.dralanor.scratch.core.clock;

import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

/**
 * Makes alarms that go off once after a duration.
 */
public interface SCRATCHAlarmClock {
    @Nonnull
    Alarm createAlarmWithDuration(@Nonnull SCRATCHDuration duration);

    /**
     * Cancelling an alarm before it goes off stops it.
     */
    interface Alarm extends SCRATCHCancelable {
        /**
         * Emits the alarm once when it goes off, then completes.
         */
        @Nonnull
        SCRATCHObservable.SCRATCHSingle<Alarm> onExpired();
    }
}
