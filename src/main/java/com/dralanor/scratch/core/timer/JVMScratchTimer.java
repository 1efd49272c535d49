/*
 * Runs a callback once after a delay: the shared timer thread only waits, then posts a task to
 * this timer's dispatch queue, where the callback runs. Each schedule gets a fresh token object,
 * which schedule and cancel replace or clear under the instance lock. The posted task fires only
 * if its token is still current, which drops a callback cancelled or replaced after the delay
 * passed but before the queue ran it.
 */
package com.dralanor.scratch.core.timer;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A timer counting on a shared daemon timer thread. When it elapses, the callback is run on the
 * dispatch queue the timer was made with.
 */
@ParametersAreNonnullByDefault
public class JVMScratchTimer implements SCRATCHTimer {
    /**
     * One thread serves all timers; as a daemon it never keeps the JVM alive.
     */
    private static final ScheduledExecutorService TIMER_THREAD = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "SCRATCHTimer");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final SCRATCHDispatchQueue dispatchQueue;
    /**
     * Identifies the pending schedule; replaced or cleared by schedule and cancel, so a call
     * already on its way to the queue is dropped.
     */
    @Nullable
    private Object currentSchedule;
    @Nullable
    private ScheduledFuture<?> pendingFuture;

    public JVMScratchTimer(SCRATCHDispatchQueue dispatchQueue) {
        this.dispatchQueue = dispatchQueue;
    }

    @Override
    public synchronized void schedule(final SCRATCHTimerCallback callback, long delayInMilliseconds) {
        // Clears the old token and future first, so at most one callback per timer stays live.
        cancel();
        final Object schedule = new Object();
        currentSchedule = schedule;
        // Negative delays are clamped to zero.
        pendingFuture = TIMER_THREAD.schedule(new Runnable() {
            @Override
            public void run() {
                dispatchQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        // takeSchedule releases the lock before the callback runs, so the callback
                        // may schedule or cancel this timer again.
                        if (takeSchedule(schedule)) {
                            callback.onTimeCompletion();
                        }
                    }
                });
            }
        }, Math.max(0, delayInMilliseconds), TimeUnit.MILLISECONDS);
    }

    private synchronized boolean takeSchedule(Object schedule) {
        if (currentSchedule != schedule) {
            return false;
        }
        // Clearing here lets a later cancel skip a future that has already run.
        currentSchedule = null;
        pendingFuture = null;
        return true;
    }

    @Override
    public synchronized void cancel() {
        currentSchedule = null;
        if (pendingFuture != null) {
            // A wait that has already ended is not undone here; the cleared token stops its posted
            // task instead.
            pendingFuture.cancel(false);
            pendingFuture = null;
        }
    }

    public static class Factory implements SCRATCHTimer.Factory {
        private final SCRATCHDispatchQueue dispatchQueue;

        public Factory(SCRATCHDispatchQueue dispatchQueue) {
            this.dispatchQueue = dispatchQueue;
        }

        @Nonnull
        @Override
        public SCRATCHTimer createNew() {
            return new JVMScratchTimer(dispatchQueue);
        }
    }
}
