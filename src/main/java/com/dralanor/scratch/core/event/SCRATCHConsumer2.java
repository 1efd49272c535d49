/*
 * A callback that takes two values and returns nothing.
 */
package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Receives two values.
 */
@ObjectiveCName("SCRATCHConsumer2")
public interface SCRATCHConsumer2<T1, T2> {
    /**
     * Exposed to Objective-C as accept:with:, with one label for each argument.
     */
    @ObjectiveCName("accept:with:")
    void accept(T1 first, T2 second);
}
