package com.dralanor.scratch.core.operation;

/**
 * A unit of work handed to a queue. Queues that order their work run NORMAL tasks before
 * BACKGROUND ones, and tasks of one priority in the order they were added.
 */
public interface SCRATCHQueueTask extends Runnable {
    enum Priority {
        NORMAL,
        BACKGROUND
    }

    Priority getPriority();
}
