/*
 * Covers SCRATCHObservable delivery through a shared list of received values. A behavior subject
 * replays its last value and stops delivering once its subscription manager is cancelled. first()
 * takes one value and leaves the subject with no subscriptions. filter and map apply to each
 * event. A combine pair emits only once both sources have a value and releases the sources when
 * its token is cancelled.
 */
package com.dralanor.scratch.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SCRATCHObservableTest {
    /**
     * JUnit creates a new test instance per method, so each test starts with an empty list.
     */
    private final List<Object> received = new ArrayList<>();

    /**
     * Records each event's data and ignores the token.
     */
    private <T> SCRATCHObservable.Callback<T> recorder() {
        return new SCRATCHObservable.Callback<T>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, T data) {
                received.add(data);
            }
        };
    }

    @Test
    public void subscriberGetsLastValueThenEventsUntilItsManagerIsCancelled() {
        // Seeded with "a", which reaches the subscriber on subscribing, before "b".
        SCRATCHBehaviorSubject<String> subject = SCRATCHObservables.behaviorSubject("a");
        SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
        subject.subscribe(subscriptionManager, new SCRATCHConsumer<String>() {
            @Override
            public void accept(String value) {
                received.add(value);
            }
        });
        subject.notifyEvent("b");
        // "c" comes after the cancel and is not recorded.
        subscriptionManager.cancel();
        subject.notifyEvent("c");

        assertEquals(Arrays.<Object>asList("a", "b"), received);
    }

    @Test
    public void firstDeliversOneValueAndCancelsItsUpstreamSubscription() {
        // No initial value, so nothing is delivered until 1 arrives.
        SCRATCHBehaviorSubject<Integer> subject = SCRATCHObservables.behaviorSubject();
        SCRATCHObservable.Token token = subject.first().subscribe(this.<Integer>recorder());
        subject.notifyEvent(1);
        subject.notifyEvent(2);

        assertEquals(Arrays.<Object>asList(1), received);
        assertTrue(token.isCancelled());
        // first() dropped its subscription to the subject after the single value, leaving zero.
        assertEquals(0, subject.subscriptionCount());
    }

    @Test
    public void mapAndFilterApplyToEachEvent() {
        SCRATCHBehaviorSubject<Integer> subject = SCRATCHObservables.behaviorSubject();
        subject.filter(new com.dralanor.scratch.core.filter.SCRATCHFilter<Integer>() {
            @Override
            public boolean passesFilter(Integer value) {
                return value % 2 == 0;
            }
        }).map(new SCRATCHFunction<Integer, String>() {
            @Override
            public String apply(Integer input) {
                return "#" + input;
            }
        }).subscribe(this.<String>recorder());
        // Only 2 and 4 pass the even filter, giving "#2" and "#4".
        for (int i = 1; i <= 4; i++) {
            subject.notifyEvent(i);
        }

        assertEquals(Arrays.<Object>asList("#2", "#4"), received);
    }

    @Test
    public void combinePairEmitsOnceBothHaveValuesAndDisconnectsWithItsLastSubscriber() {
        SCRATCHBehaviorSubject<String> first = SCRATCHObservables.behaviorSubject();
        SCRATCHBehaviorSubject<Integer> second = SCRATCHObservables.behaviorSubject(1);
        SCRATCHObservable.Token token = new SCRATCHObservableCombinePair<>(first, second)
                .map(new SCRATCHFunction<SCRATCHObservableCombinePair.PairValue<String, Integer>, String>() {
                    @Override
                    public String apply(SCRATCHObservableCombinePair.PairValue<String, Integer> pair) {
                        return pair.first() + pair.second();
                    }
                }).subscribe(this.<String>recorder());
        // second already holds 1, so "x" completes the pair and emits "x1"; then 2 emits "x2".
        first.notifyEvent("x");
        second.notifyEvent(2);
        token.cancel();
        // After the cancel, "y" is not combined, and first has no subscribers left.
        first.notifyEvent("y");

        assertEquals(Arrays.<Object>asList("x1", "x2"), received);
        assertEquals(0, first.subscriptionCount());
    }
}
