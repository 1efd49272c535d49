/*
 * Each alarm starts counting when it is created: its constructor schedules a one-shot callback on
 * its own timer, and when that fires the alarm pushes itself into a subject that onExpired reads
 * from.
 */
package com.dralanor.scratch.core.clock;

import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.core.timer.JVMScratchTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallback;

import javax.annotation.Nonnull;

/**
 * Alarms on the JVM timer thread; onExpired emits on that thread.
 */
public class SCRATCHClockImpl implements SCRATCHAlarmClock {
    @Nonnull
    @Override
    public Alarm createAlarmWithDuration(@Nonnull SCRATCHDuration duration) {
        return new TimerAlarm(duration);
    }

    private static class TimerAlarm implements Alarm {
        /**
         * One timer per alarm, so cancelling one alarm stops only its own callback.
         */
        private final SCRATCHTimer timer = new JVMScratchTimer(SCRATCHSynchronousQueue.getInstance());
        private final SCRATCHBehaviorSubject<Alarm> expired = SCRATCHObservables.behaviorSubject();

        TimerAlarm(SCRATCHDuration duration) {
            // Scheduling in the constructor means the duration counts from
            // createAlarmWithDuration, not from the first onExpired subscription.
            timer.schedule(new SCRATCHTimerCallback() {
                @Override
                public void onTimeCompletion() {
                    expired.notifyEvent(TimerAlarm.this);
                }
            }, duration.toMillis());
        }

        @Nonnull
        @Override
        public SCRATCHObservable.SCRATCHSingle<Alarm> onExpired() {
            return expired.first();
        }

        @Override
        public void cancel() {
            // Cancels the timer only; the expired subject is not notified here.
            timer.cancel();
        }
    }
}
