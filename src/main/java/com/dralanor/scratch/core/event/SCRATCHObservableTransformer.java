package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * Turns one observable into another; applied with {@link SCRATCHObservable#compose}.
 */
@ObjectiveCName("SCRATCHObservableTransformer")
public interface SCRATCHObservableTransformer<T, R> {
    @Nonnull
    @ObjectiveCName("apply:")
    SCRATCHObservable<R> apply(@Nonnull SCRATCHObservable<T> upstream);
}
