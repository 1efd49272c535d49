package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Pairs the queue used for observing with a depth limit that is consulted before more tasks go on
 * that queue.
 */
@ParametersAreNonnullByDefault
public interface SCRATCHPromiseObserveOnQueueStrategy {
    /**
     * Returns the queue to observe on.
     */
    @ObjectiveCName("queueToObserveOn")
    @Nonnull
    SCRATCHDispatchQueue getQueueToObserveOn();

    /**
     * @return the value to be respected when deciding whether or not the queue to observe on can
     * accept more tasks
     */
    @ObjectiveCName("maximumAllowedQueueDepth")
    int getMaximumAllowedQueueDepth();
}
