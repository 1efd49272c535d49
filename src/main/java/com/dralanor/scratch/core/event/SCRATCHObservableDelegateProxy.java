package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Relays the events of its current delegate. Subscribers stay subscribed when the delegate
 * changes: they then get the events of the new delegate; with no delegate they get nothing.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableDelegateProxy<T> extends SCRATCHObservable<T> {
    private final SCRATCHBehaviorSubject<SCRATCHObservable<T>> delegate = new SCRATCHBehaviorSubject<>();
    private final SCRATCHObservable<T> events = delegate.switchMap(new SCRATCHFunction<SCRATCHObservable<T>, SCRATCHObservable<T>>() {
        @Override
        public SCRATCHObservable<T> apply(@Nullable SCRATCHObservable<T> input) {
            // A subject without a value stands for "no delegate": it never emits.
            return input != null ? input : new SCRATCHBehaviorSubject<T>();
        }
    });

    public void setDelegate(@Nullable SCRATCHObservable<T> delegate) {
        this.delegate.notifyEvent(delegate);
    }

    @Nonnull
    @Override
    public Token subscribe(Callback<T> callback) {
        return events.subscribe(callback);
    }

    @Override
    protected void doDescribe(SCRATCHMutableJsonNode out) {
        out.setString("name", getName());
        SCRATCHObservable<T> current = delegate.getLastResult();
        if (current != null) {
            out.setJsonNode("delegate", current.describe());
        }
    }

    @Override
    public void cleanup() {
        delegate.cleanup();
    }
}
