package com.dralanor.scratch.core.operation;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.Nonnull;

/**
 * Runs its tasks one at a time, in the order they were added, on the queue it wraps. A task added
 * while another one runs (even from inside it, on a synchronous queue) waits until that one ends.
 */
public class SCRATCHSerialQueue implements SCRATCHDispatchQueue {
    private final SCRATCHExecutionQueue targetQueue;
    private final Queue<SCRATCHQueueTask> pendingTasks = new ArrayDeque<>();
    private boolean draining;

    public SCRATCHSerialQueue(@Nonnull SCRATCHExecutionQueue targetQueue) {
        this.targetQueue = targetQueue;
    }

    /**
     * Serial queues and the UI thread queue (a single thread) are returned as they are; any other
     * queue is wrapped.
     */
    @Nonnull
    public static SCRATCHDispatchQueue wrapDispatchQueueIfNotSerial(@Nonnull SCRATCHDispatchQueue dispatchQueue) {
        if (dispatchQueue instanceof SCRATCHSerialQueue || dispatchQueue instanceof UiThreadDispatchQueue) {
            return dispatchQueue;
        }
        return new SCRATCHSerialQueue(dispatchQueue);
    }

    @Override
    public void add(@Nonnull SCRATCHQueueTask task) {
        synchronized (pendingTasks) {
            pendingTasks.add(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        targetQueue.add(new DrainTask(task.getPriority()));
    }

    private class DrainTask extends SCRATCHQueueTaskImpl {
        DrainTask(Priority priority) {
            super(priority);
        }

        @Override
        public void run() {
            while (true) {
                final SCRATCHQueueTask next;
                synchronized (pendingTasks) {
                    next = pendingTasks.poll();
                    if (next == null) {
                        draining = false;
                        return;
                    }
                }
                try {
                    next.run();
                } catch (RuntimeException e) {
                    // The tasks behind it still run; the failure is reported afterwards.
                    targetQueue.add(new DrainTask(getPriority()));
                    throw e;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "SCRATCHSerialQueue{" + targetQueue + '}';
    }
}
