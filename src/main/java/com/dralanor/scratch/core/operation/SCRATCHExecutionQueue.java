package com.dralanor.scratch.core.operation;

import javax.annotation.Nonnull;

/**
 * Something that runs tasks: on the calling thread, on a pool of threads or on the UI thread.
 */
public interface SCRATCHExecutionQueue {
    void add(@Nonnull SCRATCHQueueTask task);
}
