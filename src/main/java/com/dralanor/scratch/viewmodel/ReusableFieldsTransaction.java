/*
 * Collects field changes for a view model. On apply(), it emits one new Fields built from the
 * latest emitted Fields plus the pending values, then cancels the values that
 * cancelAndReplaceField replaced. The pending state is guarded by the instance lock, while
 * emitting and cancelling run after the lock is released.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A transaction over the Fields observable of a view model. apply() emits a new Fields layered over
 * the current one; afterwards the same object can serve the next updateFields() through reuse().
 */
public class ReusableFieldsTransaction implements FieldsTransaction {
    private final SCRATCHObservableImpl<Fields> fieldsObservable;
    /**
     * A field put twice keeps its first position and its last value; keys compare by the field's
     * own equality.
     */
    private final Map<FieldInterface, Object> pendingValues = new LinkedHashMap<>();
    private final List<FieldInterface> fieldsToCancel = new ArrayList<>();
    private boolean cancelled;

    public ReusableFieldsTransaction(SCRATCHObservableImpl<Fields> fieldsObservable) {
        this.fieldsObservable = fieldsObservable;
    }

    /**
     * This transaction, emptied, when it holds no pending change; null while changes are pending
     * (another transaction must be opened then) or once cancelled.
     */
    public synchronized ReusableFieldsTransaction reuse() {
        if (cancelled || !pendingValues.isEmpty()) {
            return null;
        }
        fieldsToCancel.clear();
        return this;
    }

    public synchronized void cancel() {
        cancelled = true;
        pendingValues.clear();
        fieldsToCancel.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(FieldInterface<T> field) {
        // Uses containsKey rather than a null check, so a pending null hides the current value.
        if (pendingValues.containsKey(field)) {
            return (T) pendingValues.get(field);
        }
        // A transaction made without an observable, as the cancelled subclass is, answers null
        // here.
        Fields current = fieldsObservable == null ? null : fieldsObservable.getLastResult();
        return current == null ? null : current.get(field);
    }

    @Override
    public synchronized <T> FieldsTransaction put(FieldInterface<T> field, T value) {
        if (!cancelled) {
            pendingValues.put(field, value);
        }
        return this;
    }

    @Override
    public synchronized <T> FieldsTransaction cancelAndReplaceField(FieldInterface<T> field, T value) {
        if (!cancelled) {
            fieldsToCancel.add(field);
            pendingValues.put(field, value);
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void apply() {
        Fields current;
        FieldsImpl next;
        List<Object> replacedValues = new ArrayList<>();
        synchronized (this) {
            // This return also keeps a cancelled transaction, whose observable may be null, from
            // reaching that observable.
            if (cancelled || pendingValues.isEmpty()) {
                return;
            }
            current = fieldsObservable.getLastResult();
            next = new FieldsImpl(current);
            for (Map.Entry<FieldInterface, Object> entry : pendingValues.entrySet()) {
                next.put(entry.getKey(), entry.getValue());
            }
            if (current != null) {
                for (FieldInterface field : fieldsToCancel) {
                    Object old = current.get(field);
                    // An old value is cancelled only when it is non-null and a different object
                    // from the new one. Putting d1 back over d1 cancels nothing, while d2 over d1
                    // cancels d1.
                    if (old != null && old != next.get(field)) {
                        replacedValues.add(old);
                    }
                }
            }
            pendingValues.clear();
            fieldsToCancel.clear();
        }
        // Observers get the new Fields before the replaced values are cancelled. Because the lock
        // is free by now, they may call into this transaction again.
        fieldsObservable.notifyEvent(next);
        for (Object old : replacedValues) {
            cancelIfCancelable(old);
        }
    }

    /**
     * A cancelable is cancelled and not searched further. Other iterables are walked, and maps
     * through both keys and values, so nested cancelables are reached.
     */
    private static void cancelIfCancelable(Object value) {
        if (value instanceof SCRATCHCancelable) {
            ((SCRATCHCancelable) value).cancel();
        } else if (value instanceof Iterable) {
            for (Object item : (Iterable) value) {
                cancelIfCancelable(item);
            }
        } else if (value instanceof Map) {
            cancelIfCancelable(((Map) value).keySet());
            cancelIfCancelable(((Map) value).values());
        }
    }
}
