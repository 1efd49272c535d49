/*
 * Merges several observables into one cold observable. On connect it subscribes to each source
 * with the given subscription manager and re-emits every value as it arrives, so the order across
 * sources is arrival order.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The events of several observables, as they come.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableMerge<T> extends SCRATCHColdObservable<T> {
    private final SCRATCHObservable<? extends T>[] observables;

    @SafeVarargs
    public SCRATCHObservableMerge(SCRATCHObservable<? extends T>... observables) {
        super(false, null);
        // Cloning the array means later changes to the caller's varargs array do not alter the
        // sources.
        this.observables = observables.clone();
    }

    @Override
    protected void connect(SCRATCHSubscriptionManager subscriptionManager) {
        for (SCRATCHObservable<? extends T> observable : observables) {
            observable.subscribe(subscriptionManager, new SCRATCHConsumer<T>() {
                @Override
                public void accept(T value) {
                    notifyEvent(value);
                }
            });
        }
    }
}
