package com.dralanor.scratch.core.operation;

import javax.annotation.Nonnull;

/**
 * A task whose priority is fixed when it is created; subclasses supply run().
 */
public abstract class SCRATCHQueueTaskImpl implements SCRATCHQueueTask {
    private final Priority priority;

    public SCRATCHQueueTaskImpl(@Nonnull Priority priority) {
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
