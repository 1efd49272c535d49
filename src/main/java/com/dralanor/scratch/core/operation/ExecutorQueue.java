/*
 * Serves as the dispatch, operation and network queue on one ThreadPoolExecutor. add wraps each
 * task with a rising sequence number. The PriorityBlockingQueue then orders waiting tasks by
 * OrderedTask.compareTo. Priority only decides the order of tasks that wait while all threads are
 * busy.
 */
package com.dralanor.scratch.core.operation;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nonnull;

/**
 * A pool of up to maxThreads named daemon threads. Waiting tasks are taken by priority, then in
 * the order they were added; idle threads end after a minute.
 */
public class ExecutorQueue implements SCRATCHDispatchQueue, SCRATCHOperationQueue, SCRATCHNetworkQueue {
    private final String name;
    private final ThreadPoolExecutor executor;
    /**
     * Per-queue counter; it breaks ties so tasks of equal priority run in the order they were
     * added.
     */
    private final AtomicLong sequence = new AtomicLong();

    public ExecutorQueue(int maxThreads, @Nonnull final String name) {
        this.name = name;
        final AtomicInteger threadNumber = new AtomicInteger();
        // Core size equals max size because, with an unbounded queue, the pool never starts
        // threads beyond the core size.
        executor = new ThreadPoolExecutor(maxThreads, maxThreads, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(@Nonnull Runnable runnable) {
                // Threads are named "name-1", "name-2" and so on; the numbers keep rising as
                // timed-out threads are replaced.
                Thread thread = new Thread(runnable, name + "-" + threadNumber.incrementAndGet());
                // Daemon threads don't keep the JVM running at exit.
                thread.setDaemon(true);
                return thread;
            }
        });
        // Without this, core threads never time out and the 60-second keep-alive would have no
        // effect.
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void add(@Nonnull SCRATCHQueueTask task) {
        // While fewer than maxThreads threads exist, the task starts on a new thread; otherwise it
        // waits in the priority queue.
        executor.execute(new OrderedTask(task, sequence.incrementAndGet()));
    }

    @Override
    public String toString() {
        return name;
    }

    private static class OrderedTask implements Runnable, Comparable<OrderedTask> {
        private final SCRATCHQueueTask task;
        private final long order;

        OrderedTask(SCRATCHQueueTask task, long order) {
            this.task = task;
            this.order = order;
        }

        @Override
        public void run() {
            task.run();
        }

        @Override
        public int compareTo(@Nonnull OrderedTask other) {
            // Orders by the priorities' compareTo first; at equal priority the lower sequence
            // number runs first, so tasks numbered 5 and 7 run 5 first.
            int byPriority = task.getPriority().compareTo(other.task.getPriority());
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }
    }
}
