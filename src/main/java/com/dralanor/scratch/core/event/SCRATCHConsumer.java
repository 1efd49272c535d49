/*
 * A callback that takes one value and returns nothing.
 */
package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Receives a value.
 */
@ObjectiveCName("SCRATCHConsumer")
public interface SCRATCHConsumer<T> {
    /**
     * Exposed to Objective-C as the selector accept:.
     */
    @ObjectiveCName("accept:")
    void accept(T value);
}
