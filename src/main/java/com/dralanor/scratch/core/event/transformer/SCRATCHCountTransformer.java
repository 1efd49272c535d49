/*
 * Replaces each upstream event with its position in the stream by mapping it to a counter. The
 * counter is made inside subscribe, so each subscription starts again from 1 and one shared
 * instance can serve every type parameter. describe reports the name count with the upstream's
 * description nested under it.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;

/**
 * Emits how many events the upstream has emitted so far: 1, 2, 3... Each subscription counts on
 * its own.
 */
public final class SCRATCHCountTransformer<T> implements SCRATCHObservableTransformer<T, Integer> {
    private static final SCRATCHCountTransformer<Object> SHARED_INSTANCE = new SCRATCHCountTransformer<>();

    private SCRATCHCountTransformer() {
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHCountTransformer<T> sharedInstance() {
        return (SCRATCHCountTransformer<T>) SHARED_INSTANCE;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<Integer> apply(@Nonnull final SCRATCHObservable<T> upstream) {
        return new SCRATCHObservable<Integer>() {
            @Nonnull
            @Override
            public Token subscribe(@Nonnull Callback<Integer> callback) {
                // Per-subscription state: two subscribers to the same result each see 1, 2, 3, not
                // one shared sequence.
                final AtomicInteger count = new AtomicInteger();
                return upstream.map(new SCRATCHFunction<T, Integer>() {
                    @Override
                    public Integer apply(T input) {
                        // The input value is discarded and only the count is emitted. The atomic
                        // increment keeps the numbers distinct if the upstream delivers from
                        // several threads.
                        return count.incrementAndGet();
                    }
                }).subscribe(callback);
            }

            @Override
            protected void doDescribe(@Nonnull SCRATCHMutableJsonNode node) {
                node.setString("name", "count");
                node.setJsonNode("upstream", upstream.describe());
            }

            // Holds nothing to release, since each counter lives only in its own subscription.
            @Override
            public void cleanup() {
            }
        };
    }
}
