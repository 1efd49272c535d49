/*
 * Always observes a promise on the one synchronous queue instance, while the depth limit is fixed
 * per instance by the constructor argument and returned unchanged.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;

import javax.annotation.Nonnull;

/**
 * Observes on the synchronous queue, with the given depth.
 */
public class SCRATCHPromiseObserveOnSynchronousQueueStrategy implements SCRATCHPromiseObserveOnQueueStrategy {
    /**
     * Stored as given with no range check, so zero or negative values pass through.
     */
    private final int maximumAllowedQueueDepth;

    public SCRATCHPromiseObserveOnSynchronousQueueStrategy(int maximumAllowedQueueDepth) {
        this.maximumAllowedQueueDepth = maximumAllowedQueueDepth;
    }

    @Nonnull
    @Override
    public SCRATCHDispatchQueue getQueueToObserveOn() {
        return SCRATCHSynchronousQueue.getInstance();
    }

    @Override
    public int getMaximumAllowedQueueDepth() {
        return maximumAllowedQueueDepth;
    }
}
