/*
 * Checks SCRATCHPromise chaining with results recorded under an ok: or error: prefix. A promise
 * from a single waits for its source. onSuccessReturn flattens the promise it returns and map
 * transforms the value. A rejection skips success steps, runs onError, and can be recovered with
 * onErrorReturn. Cancelling the manager passed to fromSingle rejects a still-pending promise with
 * the message "Cancelled".
 */
package com.dralanor.scratch.core.event;

import static org.junit.Assert.assertEquals;

import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SCRATCHPromiseTest {
    private final List<Object> received = new ArrayList<>();

    /**
     * The prefix separates success from error values in the one recorded list.
     */
    private SCRATCHConsumer<Object> recordInto(final String prefix) {
        return new SCRATCHConsumer<Object>() {
            @Override
            public void accept(Object value) {
                received.add(prefix + value);
            }
        };
    }

    @Test
    public void chainedPromisesResolveInOrderWithTheReturnedPromisesValues() {
        SCRATCHBehaviorSubject<Integer> source = SCRATCHObservables.behaviorSubject();
        // first() of a subject with no value, so the whole chain stays pending until the subject
        // emits.
        SCRATCHPromise.fromSingle(source.first())
                .onSuccessReturn(new SCRATCHFunction<Integer, SCRATCHPromise<Integer>>() {
                    @Override
                    public SCRATCHPromise<Integer> apply(Integer input) {
                        return SCRATCHPromise.resolved(input * 10);
                    }
                })
                .map(new SCRATCHFunction<Integer, String>() {
                    @Override
                    public String apply(Integer input) {
                        return "v" + input;
                    }
                })
                .subscribe(new SCRATCHSubscriptionManager(), recordInto("ok:"), recordInto("error:"));

        // Nothing yet, because the source has not emitted.
        assertEquals(0, received.size());
        // 4 becomes 40 through the returned promise, then "v40", recorded as "ok:v40".
        source.notifyEvent(4);

        assertEquals(Arrays.<Object>asList("ok:v40"), received);
    }

    @Test
    public void rejectionSkipsSuccessCallbacksAndCanBeRecovered() {
        // Code 42 is what onError records below.
        final SCRATCHOperationError error = new SCRATCHError(42, "boom");
        SCRATCHPromise.<Integer>rejected(error)
                .onSuccess(new SCRATCHConsumer<Integer>() {
                    @Override
                    public void accept(Integer value) {
                        received.add("unexpected");
                    }
                })
                .onError(new SCRATCHConsumer<SCRATCHOperationError>() {
                    @Override
                    public void accept(SCRATCHOperationError value) {
                        received.add("onError:" + value.getCode());
                    }
                })
                .onErrorReturn(new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Integer>>() {
                    @Override
                    public SCRATCHPromise<Integer> apply(SCRATCHOperationError input) {
                        return SCRATCHPromise.resolved(-1);
                    }
                })
                .subscribe(new SCRATCHSubscriptionManager(), recordInto("ok:"), recordInto("error:"));

        assertEquals(Arrays.<Object>asList("onError:42", "ok:-1"), received);
    }

    @Test
    public void cancellingTheBagOfAPendingPromiseRejectsItWithCancelledError() {
        SCRATCHSubscriptionManager bag = new SCRATCHSubscriptionManager();
        // This bag owns the pending subscription to the source; the subscribe call below uses a
        // separate manager.
        SCRATCHPromise.fromSingle(SCRATCHObservables.<Integer>behaviorSubject().first(), bag)
                .subscribe(new SCRATCHSubscriptionManager(), recordInto("ok:"), new SCRATCHConsumer<SCRATCHOperationError>() {
                    @Override
                    public void accept(SCRATCHOperationError value) {
                        received.add(value.getMessage());
                    }
                });
        // The source never emits, so cancelling the bag is what settles the promise, as an error.
        bag.cancel();

        assertEquals(Arrays.<Object>asList("Cancelled"), received);
    }
}
