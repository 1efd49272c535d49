/*
 * Turns each upstream value into a success state through map, keeping order and count. One shared
 * instance serves every type parameter, because the transformer has no fields and the cast in
 * sharedInstance only changes the static type.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.Nonnull;

/**
 * Wraps every value in a successful state.
 */
public final class SCRATCHAsStateDataTransformer<T> implements SCRATCHObservableTransformer<T, SCRATCHStateData<T>> {
    private static final SCRATCHAsStateDataTransformer<Object> SHARED_INSTANCE = new SCRATCHAsStateDataTransformer<>();

    private SCRATCHAsStateDataTransformer() {
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHAsStateDataTransformer<T> sharedInstance() {
        return (SCRATCHAsStateDataTransformer<T>) SHARED_INSTANCE;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<T>> apply(@Nonnull SCRATCHObservable<T> upstream) {
        return upstream.map(new SCRATCHFunction<T, SCRATCHStateData<T>>() {
            @Override
            public SCRATCHStateData<T> apply(T input) {
                // A null upstream value gives a success state with null data, not a pending state.
                return SCRATCHStateData.createSuccess(input);
            }
        });
    }
}
