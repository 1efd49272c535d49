/*
 * Runs every added task immediately on the calling thread, so add returns only after the task has
 * run.
 */
package com.dralanor.scratch.core.operation;

import javax.annotation.Nonnull;

/**
 * Runs each task at once, on the thread that adds it.
 */
public final class SCRATCHSynchronousQueue implements SCRATCHDispatchQueue, SCRATCHOperationQueue, SCRATCHNetworkQueue {
    private static final SCRATCHSynchronousQueue INSTANCE = new SCRATCHSynchronousQueue();

    private SCRATCHSynchronousQueue() {
    }

    public static SCRATCHSynchronousQueue getInstance() {
        return INSTANCE;
    }

    @Override
    public void add(@Nonnull SCRATCHQueueTask task) {
        // Priority is ignored, and an exception thrown by the task reaches the caller of add.
        task.run();
    }

    @Override
    public String toString() {
        return "SCRATCHSynchronousQueue";
    }
}
