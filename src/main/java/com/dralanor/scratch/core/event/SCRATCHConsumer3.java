/*
 * A callback that takes three values and returns nothing.
 */
package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Receives three values.
 */
@ObjectiveCName("SCRATCHConsumer3")
public interface SCRATCHConsumer3<T1, T2, T3> {
    /**
     * Exposed to Objective-C as accept:with:with:, with labels in argument order.
     */
    @ObjectiveCName("accept:with:with:")
    void accept(T1 first, T2 second, T3 third);
}
