/*
 * Holds a view model's state as Fields snapshots published through one observable, and lets
 * callers read, watch and change that state. Changes go through a FieldsTransaction from
 * updateFields, which is kept and offered for reuse on the next call. observeOne and observe
 * derive per-field and per-subset streams from the same snapshots. cancel runs its teardown once,
 * and attach and detach count views so that the doAttach and doDetach hooks run only on the first
 * attach and the last detach.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractViewModel implements ViewModel {
    private SCRATCHObservableImpl<Fields> fieldsObservable = new SCRATCHObservableImpl<>(true);

    /**
     * Last transaction handed out; updateFields asks it for reuse() first, and cancel cancels it
     * and replaces it with a CancelledReusableFieldsTransaction.
     */
    private ReusableFieldsTransaction reusableTransaction = null;

    protected SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    /**
     * Count of attach calls minus detach calls; a detach with no matching attach takes it below
     * zero without running doDetach.
     */
    public final AtomicInteger numberOfAttachedViews = new AtomicInteger(0);

    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public AbstractViewModel() {
        // Publishes an empty FieldsImpl with no delegate, so every field reads as null until a
        // transaction applies values.
        fieldsObservable.notifyEvent(new FieldsImpl(null));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Two view models of the same class are equal when their latest snapshots are equal; if
        // this one has no snapshot, the result is false.
        Fields lastResult = fieldsObservable.getLastResult();
        Fields otherLastResult = ((AbstractViewModel)o).fieldsObservable.getLastResult();
        return lastResult != null && lastResult.equals(otherLastResult);
    }

    @Override
    public int hashCode() {
        Fields lastResult = fieldsObservable.getLastResult();
        return lastResult != null ? lastResult.hashCode() : super.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(final FieldInterface<T> field) {
        return fieldsObservable.map(new SCRATCHFunction<Fields, T>() {
            @Override
            public T apply(Fields fields) {
                // Reduces each snapshot to this one field's value, reading through the snapshot's
                // delegate chain, before distinctUntilChanged is applied.
                return fields.get(field);
            }
        }).distinctUntilChanged();
    }

    @Override
    public SCRATCHObservable<Fields> observe(final List<? extends FieldInterface> fields) {
        return fieldsObservable.map(new SCRATCHFunction<Fields, Fields>() {
            @Override
            public Fields apply(Fields currentFields) {
                // Copies only the listed fields into a flat FieldsImpl, so the distinct check and
                // equality compare just that subset.
                return new FieldsImpl(currentFields, fields);
            }
        }).distinctUntilChanged();
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return fieldsObservable;
    }

    public synchronized FieldsTransaction updateFields() {
        // Reuse is tried first; if reuse() returns null or there is no earlier transaction, a new
        // one bound to fieldsObservable is created, and it is stored for the next call and for
        // cancel.
        ReusableFieldsTransaction transaction = reusableTransaction == null ? null : reusableTransaction.reuse();
        if (transaction == null) {
            transaction = new ReusableFieldsTransaction(fieldsObservable);
        }
        reusableTransaction = transaction;
        return transaction;
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
        updateFields().cancelAndReplaceField(fieldInterface, value).apply();
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T value) {
        updateFields().put(fieldInterface, value).apply();
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        Fields lastResult = fieldsObservable.getLastResult();
        if (lastResult == null) {
            return null;
        }
        return lastResult.get(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        // compareAndSet makes the teardown run only once, even when cancel is called again.
        // Subscriptions are cancelled first, then the field values and the transaction, and
        // completion is dispatched last, after the replacement transaction is in place.
        if (cancelled.compareAndSet(false, true)) {
            subscriptionManager.cancel();
            Fields last = fieldsObservable.getLastResult();
            if (last instanceof FieldsImpl) {
                ((FieldsImpl)last).cancelAllChilds();
            }

            if (reusableTransaction != null) {
                reusableTransaction.cancel();
            }
            reusableTransaction = new CancelledReusableFieldsTransaction();
            fieldsObservable.dispatchOnCompleted();
        }
    }

    protected void doDetach() {

    }

    @Override
    public final void attach() {
        // Only the step from zero to one attached view runs doAttach; further attaches just raise
        // the count.
        if (numberOfAttachedViews.incrementAndGet() == 1) {
            doAttach();
        }
    }

    protected void doAttach() {

    }

    @Override
    public final void detach() {
        // Only the step from one to zero attached views runs doDetach.
        if (numberOfAttachedViews.decrementAndGet() == 0) {
            doDetach();
        }
    }
}
