/*
 * Combines the latest event of several observables into one value that a subclass builds from an
 * Object[] snapshot. The constructor copies the observables. On connect, each observable is
 * subscribed through one serial queue, and a per-source callback writes its events into a shared
 * results array. A combined value is created and notified only once every slot has received an
 * event; after that, each new event from any source notifies another one. With no observables, one
 * combined value built from an empty array is notified at connect time.
 */
package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Combines multiple observables into a single event stream.
 *
 * All observables are subscribed upon calling {@link #subscribe(Callback)}. Each time any of them produces an event,
 * this observable produces a combined value using input of all observables.
 *
 * @param <TCombinedEventType> Type of the combined event.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHObservableCombineTuple<TCombinedEventType> extends SCRATCHColdObservable<TCombinedEventType> implements Serializable {

    private final SCRATCHObservable[] observables;

    @ObjectiveCName("initWithDispatchLastResultOnSubscribe:observables:")
    public SCRATCHObservableCombineTuple(boolean dispatchLastResultOnSubscribe, SCRATCHObservable... observables) {
        this(dispatchLastResultOnSubscribe, null, observables);
    }

    @ObjectiveCName("initWithDispatchLastResultOnSubscribe:dispatchQueue:observables:")
    public SCRATCHObservableCombineTuple(boolean dispatchLastResultOnSubscribe, @Nullable SCRATCHDispatchQueue dispatchQueue, SCRATCHObservable... observables) {
        super(dispatchLastResultOnSubscribe, dispatchQueue);

        // Copying the array means later writes to the caller's varargs array cannot change the
        // sources; null elements are then rejected.
        this.observables = new SCRATCHObservable[observables.length];
        System.arraycopy(observables, 0, this.observables, 0, observables.length);

        Validate.noNullElements(this.observables);
    }

    @Override
    protected void connect(SCRATCHSubscriptionManager subscriptionManager) {
        subscribeToObservables(subscriptionManager);
    }

    private void subscribeToObservables(SCRATCHSubscriptionManager subscriptionManager) {
        // Each connect gets its own queue and results array, and every source observes on this
        // single serial queue.
        SCRATCHSerialQueue observerDispatchQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());

        final Object[] results = new Object[observables.length];
        // A fresh private sentinel marks slots that have not received an event yet. Because slots
        // are compared by identity, a source that emits null still counts as filled.
        final Object nullObject = new Object();
        if (results.length > 0) {
            int observableNumber = 0;
            for (int idx = 0; idx < results.length; idx++) {
                results[idx] = nullObject;
            }

            // observableNumber ties each callback to one slot; for example, the third observable
            // writes results[2].
            for (SCRATCHObservable observable : observables) {
                subscriptionManager.add(observable.observeOn(observerDispatchQueue).subscribe(
                    new OnObservableNotifyEvent<>(this, results, nullObject, observableNumber)));
                observableNumber++;
            }
        } else {
            // With zero sources no callback would ever fire, so the empty combined value is
            // emitted here at once.
            notifyCombinedEvent(results);
        }
    }

    private void notifyCombinedEvent(Object[] input) {
        TCombinedEventType combinedEventType = createCombinedResultFromArray(input);
        notifyEvent(combinedEventType);
    }

    /**
     * The array passed in is the live results array that later events overwrite, so a result that
     * keeps a reference to it changes along with it.
     */
    @Nonnull
    protected abstract TCombinedEventType createCombinedResultFromArray(Object[] input);

    @FieldsAreNonnullByDefault
    private static class OnObservableNotifyEvent<T, TCombinedEventType> extends SCRATCHObservable.CallbackWithWeakParent<T, SCRATCHObservableCombineTuple<TCombinedEventType>> {

        private final T[] results;
        private final T nullObject;
        private final int observableNumber;

        OnObservableNotifyEvent(@Nonnull SCRATCHObservableCombineTuple<TCombinedEventType> parent, @Nonnull T[] results, @Nonnull T nullObject, int observableNumber) {
            super(parent);
            this.results = results;
            this.nullObject = nullObject;
            this.observableNumber = observableNumber;
        }

        @Override
        protected void onEvent(@Nonnull SCRATCHObservable.Token token, T event, @Nonnull SCRATCHObservableCombineTuple<TCombinedEventType> parent) {
            // Locking the shared array keeps a slot write and the completeness check together, so
            // no other source can change results between them.
            synchronized (results) {
                results[observableNumber] = event;
                if (!resultsContainsNullObject()) {
                    parent.notifyCombinedEvent(results);
                }
            }
        }

        /**
         * Every slot is scanned by identity on each event; a single unfilled slot holds back
         * notification.
         */
        private boolean resultsContainsNullObject() {
            for (T r : results) {
                if (r == nullObject) {
                    return true;
                }
            }

            return false;
        }

    }

    /**
     * Adds the name, the source count and each source's own description as a nested array, then
     * lets the superclass add its fields.
     */
    @Override
    protected void doDescribe(SCRATCHMutableJsonNode jsonObject) {
        jsonObject.setString("name", getName());
        jsonObject.setInt("observablesCount", observables.length);
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SCRATCHObservable observable : observables) {
            SCRATCHMutableJsonNode jsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            observable.doDescribe(jsonNode);
            jsonArray.addNode(jsonNode);
        }
        jsonObject.setJsonArray("observables", jsonArray);
        super.doDescribe(jsonObject);
    }
}
