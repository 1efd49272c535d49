package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Maps an input to a result.
 */
@ObjectiveCName("SCRATCHFunction")
public interface SCRATCHFunction<T, R> {
    @ObjectiveCName("apply:")
    R apply(T input);
}
