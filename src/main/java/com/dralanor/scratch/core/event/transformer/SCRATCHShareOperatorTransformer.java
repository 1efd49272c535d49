/*
 * Shares one upstream subscription among many downstream callbacks. When a callback subscribes
 * while no others are registered, the remembered state is reset and upstream is subscribed with an
 * Observer. The Observer records each event, completion or error in a shared LastSeen snapshot and
 * fans it out to every registered callback. A subscriber that joins while others are registered is
 * replayed the snapshot: the last value, then any completion or error. Each downstream gets a
 * SubscriptionToken whose cancel removes its callback; the last removal cancels the upstream token
 * and clears the snapshot. Subscription and removal both lock the observers map.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
public final class SCRATCHShareOperatorTransformer<T> implements SCRATCHObservableTransformer<T, T>, Serializable {
    @Nonnull
    @Override
    public SCRATCHObservable<T> apply(@Nonnull SCRATCHObservable<T> upstream) {
        // Each call wraps upstream in a new Observable, so sharing happens per returned
        // observable, not per transformer.
        return new Observable<>(upstream);
    }

    @FieldsAreNonnullByDefault
    private static class Observable<T> extends SCRATCHObservable<T> {
        /**
         * Holds the current upstream token, which is set to null once the last downstream
         * subscriber leaves.
         */
        private final AtomicReference<Token> upstreamSubscriptionToken = new AtomicReference<>();
        /**
         * Callbacks are the keys, so subscribing the same callback instance twice keeps only the
         * later token in the map.
         */
        private final Map<CallbackWithLifecycle<? super T>, Token> observers = new ConcurrentHashMap<>();
        private final AtomicReference<LastSeen<T>> lastSeen = new AtomicReference<>(LastSeen.<T>noLastSeen());

        private final SCRATCHObservable<T> upstream;

        private Observable(@Nonnull SCRATCHObservable<T> upstream) {
            this.upstream = upstream;
            name = "share";
        }

        @Nonnull
        private Token subscribeActual(@Nonnull CallbackWithLifecycle<? super T> observer) {
            synchronized (observers) {
                // Only a subscriber arriving while no callbacks are registered subscribes
                // upstream. The snapshot is reset first, so a value left over from an earlier
                // subscription cycle is not replayed.
                if (observers.isEmpty()) {
                    lastSeen.set(LastSeen.<T>noLastSeen());
                    Token upstreamToken = upstream.subscribe(new Observer<>(observers, lastSeen));
                    // getAndSet installs the new upstream token and cancels any token that was
                    // still stored from before.
                    SCRATCHCancelableUtil.safeCancel(upstreamSubscriptionToken.getAndSet(upstreamToken));
                }

                // The token is created before the callback is registered, and its cancel removes
                // the callback from the shared map.
                Token downstreamToken = new SubscriptionToken<>(upstreamSubscriptionToken, observers, lastSeen, observer);

                if (observer instanceof SubscriptionTokenDecorator) {
                    ((SubscriptionTokenDecorator) observer).decorateSubscriptionTokenSynchronous(downstreamToken);
                }

                // onSubscribe may cancel the token, and every later replay step checks for that.
                observer.onSubscribe(downstreamToken);

                // The snapshot is read only after upstream was subscribed. For example, if
                // upstream emits 5 synchronously during subscribe, the Observer records LastSeen
                // with 5 while the map is still empty, and the new subscriber gets 5 here.
                LastSeen<T> lastSeen = this.lastSeen.get();
                if (!downstreamToken.isCancelled() && lastSeen.onEvent != null) {
                    observer.onEvent(downstreamToken, lastSeen.onEvent);
                }

                // A completion takes precedence over an error in the replay. The finally block
                // cancels the token even when the callback throws, so a terminated subscriber is
                // never left active.
                if (!downstreamToken.isCancelled()) {
                    if (lastSeen.onCompleted) {
                        try {
                            observer.onCompleted();
                        } finally {
                            downstreamToken.cancel();
                        }
                    } else if (lastSeen.onError != null) {
                        try {
                            observer.onError(lastSeen.onError);
                        } finally {
                            downstreamToken.cancel();
                        }
                    }
                }

                // Only a subscriber still active after the replay is registered for future events.
                if (!downstreamToken.isCancelled()) {
                    observers.put(observer, downstreamToken);
                }

                return downstreamToken;
            }
        }

        @Nonnull
        @Override
        public Token subscribe(@Nonnull Callback<T> callback) {
            return subscribeActual(asCallbackWithLifecycle(callback));
        }

        @Nonnull
        @Deprecated
        @Override
        public Token subscribeOnce(@Nonnull Callback<T> callback) {
            // Takes the first item through first(), subscribed through this shared observable.
            return first().subscribe(callback);
        }

        @Nonnull
        @Deprecated
        @Override
        public Token subscribeWeak(@Nonnull Callback<T> callback) {
            // The callback is wrapped in a WeakCallbackProxy and then shared like any other
            // subscriber.
            return subscribe(new WeakCallbackProxy<T>(asCallbackWithLifecycle(callback)));
        }

        @Nonnull
        @Deprecated
        @Override
        public Token subscribe(@Nonnull Callback<T> callback, @Nonnull SCRATCHDispatchQueue dispatchQueue) {
            // The queue variant subscribes through observeOn rather than joining the shared map
            // directly.
            return observeOn(dispatchQueue).subscribe(callback);
        }

        @Nonnull
        @Deprecated
        @Override
        public Token subscribeOnce(@Nonnull Callback<T> callback, @Nonnull SCRATCHDispatchQueue dispatchQueue) {
            return observeOn(dispatchQueue).subscribeOnce(callback);
        }

        @Nonnull
        @Deprecated
        @Override
        public Token subscribeWeak(@Nonnull Callback<T> callback, @Nonnull SCRATCHDispatchQueue dispatchQueue) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void doDescribe(@Nonnull SCRATCHMutableJsonNode node) {
            node.setInt("subscribersCount", observers.size());
            // The string concatenation renders the snapshot through LastSeen's toString.
            node.setString("lastValue", "" + lastSeen.get());
            node.setJsonNode("upstream", upstream.describe());
        }

        @Override
        public void cleanup() {
            //Nothing to clean up
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class LastSeen<T> implements Serializable {
            /**
             * This single shared empty snapshot has no event, no completion and no error. The
             * unchecked cast in noLastSeen works because it holds no T value.
             */
            private final static LastSeen<Object> NO_LAST_SEEN = new LastSeen<>(null, false, null);

            /**
             * A null event field is how "no event seen yet" is represented, so the replay skips
             * onEvent.
             */
            @Nullable
            private final T onEvent;
            private final boolean onCompleted;
            @Nullable
            private final SCRATCHOperationError onError;

            private LastSeen(@Nullable T onEvent, boolean onCompleted, @Nullable SCRATCHOperationError onError) {
                this.onEvent = onEvent;
                this.onCompleted = onCompleted;
                this.onError = onError;
            }

            @Nonnull
            @SuppressWarnings("unchecked")
            private static <T> LastSeen<T> noLastSeen() {
                return (LastSeen<T>) NO_LAST_SEEN;
            }

            @Override
            public String toString() {
                return "LastSeen{" +
                        "onEvent=" + onEvent +
                        ", onCompleted=" + onCompleted +
                        ", onError=" + onError +
                        '}';
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class SubscriptionToken<T> implements Token {
            private final AtomicReference<Token> upstreamSubscriptionToken;
            private final Map<CallbackWithLifecycle<? super T>, Token> observers;
            private final AtomicReference<LastSeen<T>> lastSeen;
            private final CallbackWithLifecycle<? super T> observer;

            private final AtomicBoolean isCancelled;

            private SubscriptionToken(
                    AtomicReference<Token> upstreamSubscriptionToken,
                    Map<CallbackWithLifecycle<? super T>, Token> observers,
                    AtomicReference<LastSeen<T>> lastSeen,
                    CallbackWithLifecycle<? super T> observer) {
                this.upstreamSubscriptionToken = upstreamSubscriptionToken;
                this.observers = observers;
                this.lastSeen = lastSeen;
                this.observer = observer;

                isCancelled = new AtomicBoolean();
            }

            @Override
            public boolean isCancelled() {
                return isCancelled.get();
            }

            @Override
            public void unsubscribe() {
                cancel();
            }

            @Override
            public void cancel() {
                // compareAndSet makes cancel run its removal only once. Later calls to cancel or
                // unsubscribe do nothing.
                if (isCancelled.compareAndSet(false, true)) {
                    removeObserverAndCancelSubscriptionIfLast();
                }
            }

            private void removeObserverAndCancelSubscriptionIfLast() {
                // The removal locks the same map monitor as subscription, so a removal cannot
                // interleave with a new subscriber starting upstream.
                synchronized (observers) {
                    observers.remove(observer);

                    if (observers.isEmpty()) {
                        // When the last subscriber leaves, the stored upstream token is swapped
                        // out for null and cancelled, and the snapshot is cleared for the next
                        // cycle.
                        SCRATCHCancelableUtil.safeCancel(upstreamSubscriptionToken.getAndSet(null));
                        lastSeen.set(LastSeen.<T>noLastSeen());
                    }
                }
            }
        }

        @FieldsAreNonnullByDefault
        private static class Observer<T> implements CallbackWithLifecycle<T> {
            private final Map<CallbackWithLifecycle<? super T>, Token> observers;
            private final AtomicReference<LastSeen<T>> lastSeen;

            private Observer(@Nonnull Map<CallbackWithLifecycle<? super T>, Token> observers, @Nonnull AtomicReference<LastSeen<T>> lastSeen) {
                this.observers = observers;
                this.lastSeen = lastSeen;
            }

            @Override
            public void onSubscribe(@Nonnull Token subscriptionToken) {
            }

            @Override
            public void onEvent(@Nonnull Token subscriptionToken, T value) {
                // The snapshot is updated before the fan-out. A subscriber that joins during the
                // loop is not in the copied entry set, so it receives this value through the
                // replay instead.
                lastSeen.set(new LastSeen<T>(value, false, null));

                // The loop iterates over a copy, so callbacks can subscribe or cancel during the
                // fan-out without changing the set being iterated.
                for (Map.Entry<CallbackWithLifecycle<? super T>, Token> entry : new HashSet<>(observers.entrySet())) {
                    //We need to check if the observer was already cancelled by an other onEvent
                    if (!entry.getValue().isCancelled()) {
                        entry.getKey().onEvent(entry.getValue(), value);
                    }
                }
            }

            @Override
            public void onCompleted() {
                // The last event is kept alongside the completion flag, so a late subscriber is
                // replayed the final value and then the completion.
                lastSeen.set(new LastSeen<T>(lastSeen.get().onEvent, true, null));

                for (Map.Entry<CallbackWithLifecycle<? super T>, Token> entry : new HashSet<>(observers.entrySet())) {
                    //We need to check if the observer was already cancelled by an other callback
                    if (!entry.getValue().isCancelled()) {
                        try {
                            entry.getKey().onCompleted();
                        } finally {
                            // Each token is cancelled even if its callback throws. That removes
                            // the callback, and after the last removal the upstream subscription
                            // is cancelled and the snapshot cleared.
                            entry.getValue().cancel();
                        }
                    }
                }
            }

            @Override
            public void onError(@Nonnull SCRATCHOperationError error) {
                // An error snapshot keeps the last event and sets completed to false, so a replay
                // delivers the value and then onError.
                lastSeen.set(new LastSeen<T>(lastSeen.get().onEvent, false, error));

                for (Map.Entry<CallbackWithLifecycle<? super T>, Token> entry : new HashSet<>(observers.entrySet())) {
                    //We need to check if the observer was already cancelled by an other callback
                    if (!entry.getValue().isCancelled()) {
                        try {
                            entry.getKey().onError(error);
                        } finally {
                            // Same cleanup as for completion: every notified subscriber is
                            // cancelled, even if its error callback throws.
                            entry.getValue().cancel();
                        }
                    }
                }
            }
        }
    }
}
