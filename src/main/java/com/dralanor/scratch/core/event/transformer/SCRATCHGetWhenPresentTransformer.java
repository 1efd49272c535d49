/*
 * Unwraps a stream of optionals: the upstream is first filtered to the present optionals, and each
 * of those is then mapped to its value, so an absent optional produces no event at all rather than
 * a null. The transformer holds no state, so a single shared instance serves every element type.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.filter.SCRATCHFilters;

import javax.annotation.Nonnull;

/**
 * The values of the present optionals; absent ones are dropped.
 */
public final class SCRATCHGetWhenPresentTransformer<T> implements SCRATCHObservableTransformer<SCRATCHOptional<T>, T> {
    /**
     * Typed on Object because the instance has no fields; sharedInstance casts it to whatever T
     * the caller needs.
     */
    private static final SCRATCHGetWhenPresentTransformer<Object> SHARED_INSTANCE = new SCRATCHGetWhenPresentTransformer<>();

    private SCRATCHGetWhenPresentTransformer() {
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHGetWhenPresentTransformer<T> sharedInstance() {
        // The unchecked cast holds because apply only passes values through and never inspects T.
        return (SCRATCHGetWhenPresentTransformer<T>) SHARED_INSTANCE;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<T> apply(@Nonnull SCRATCHObservable<SCRATCHOptional<T>> upstream) {
        // The filter runs before the map, so get() is only ever called on optionals that passed
        // isPresent.
        return upstream.filter(SCRATCHFilters.<T>isPresent()).map(new SCRATCHFunction<SCRATCHOptional<T>, T>() {
            @Override
            public T apply(SCRATCHOptional<T> input) {
                return input.get();
            }
        });
    }
}
