/*
 * Implements the operator observables as per-subscription forwarders. Every subscription runs
 * through the static subscribe helper: it creates an OperatorToken, gives it synchronously to a
 * decorating callback, calls onSubscribe, and then subscribes upstream with a Forwarder from the
 * operator's factory. Forwarders record the upstream token in the OperatorToken, drop everything
 * once it is cancelled, and cancel it after a completion or an error. switchMap and debounce also
 * park an inner cancelable in the token. All per-subscription state lives in the forwarder, so one
 * operator instance can serve many subscribers.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHExecutionQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.core.timer.JVMScratchTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallback;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The operators of SCRATCHObservable. Each operator observable subscribes to its upstream once per
 * downstream subscriber; cancelling the downstream token cancels that upstream subscription.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
final class SCRATCHOperators {
    private SCRATCHOperators() {
    }

    /**
     * The downstream token of an operator. It learns the upstream token synchronously (through
     * SubscriptionTokenDecorator or onSubscribe) and cancels it with itself.
     */
    static class OperatorToken implements SCRATCHObservable.Token {
        /**
         * Set only by cancel; the compare-and-set there makes the cancellation body run at most
         * once.
         */
        private final AtomicBoolean isCancelled = new AtomicBoolean();
        private final AtomicReference<SCRATCHCancelable> upstream = new AtomicReference<>();
        /**
         * A second cancelable that is cancelled together with the token: the current inner
         * subscription for switchMap, or the timer for debounce.
         */
        private final AtomicReference<SCRATCHCancelable> inner = new AtomicReference<>();

        void setUpstream(SCRATCHCancelable token) {
            // The decorator, onSubscribe and the value returned by subscribe may all report the
            // same token; the identity check keeps that from cancelling it, while a different
            // earlier token is cancelled so only the newest stays live.
            SCRATCHCancelable previous = upstream.getAndSet(token);
            if (previous != null && previous != token) {
                previous.cancel();
            }
            // cancel() only reaches tokens already stored, so a token that arrives after
            // cancellation is cancelled here instead.
            if (isCancelled()) {
                token.cancel();
            }
        }

        /**
         * Replaces (and cancels) the inner subscription, as switchMap does on each event.
         */
        void setInner(@Nullable SCRATCHCancelable token) {
            // The previous inner is cancelled as soon as it is replaced, so only the latest inner
            // can still emit; passing null just cancels the current one.
            SCRATCHCancelableUtil.safeCancel(inner.getAndSet(token));
            // As in setUpstream, an inner set after this token was cancelled is cancelled right
            // away.
            if (token != null && isCancelled()) {
                token.cancel();
            }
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
            // Only the first caller wins the compare-and-set, so the upstream and the inner are
            // cancelled once even under concurrent calls; anything stored later is caught by the
            // setters' checks.
            if (isCancelled.compareAndSet(false, true)) {
                SCRATCHCancelableUtil.safeCancel(upstream.get());
                SCRATCHCancelableUtil.safeCancel(inner.get());
            }
        }
    }

    /**
     * The upstream callback of an operator, forwarding to the downstream callback.
     */
    abstract static class Forwarder<U, D> implements SCRATCHObservable.CallbackWithLifecycle<U>, SCRATCHObservable.SubscriptionTokenDecorator {
        final SCRATCHObservable.CallbackWithLifecycle<? super D> downstream;
        /**
         * The same token the subscribe helper returns to the subscriber; cancelling it stops
         * forwarding and releases the upstream.
         */
        final OperatorToken token;

        Forwarder(SCRATCHObservable.CallbackWithLifecycle<? super D> downstream, OperatorToken token) {
            this.downstream = downstream;
            this.token = token;
        }

        @Override
        public void decorateSubscriptionTokenSynchronous(SCRATCHObservable.Token upstreamToken) {
            // Storing the upstream token while the upstream is still subscribing lets a cancel
            // made during that subscribe reach it.
            token.setUpstream(upstreamToken);
        }

        @Override
        public void onSubscribe(SCRATCHObservable.Token upstreamToken) {
            token.setUpstream(upstreamToken);
        }

        @Override
        public void onEvent(SCRATCHObservable.Token upstreamToken, U data) {
            // Events that arrive after cancellation are dropped here, before the operator's own
            // logic runs.
            if (!token.isCancelled()) {
                forward(data);
            }
        }

        /**
         * Operator-specific step: it may call emit any number of times, and may call complete or
         * fail.
         */
        abstract void forward(U data);

        /**
         * emit checks again because forward may deliver later (observeOn, debounce) or after
         * complete within the same call (first).
         */
        void emit(D data) {
            if (!token.isCancelled()) {
                // The downstream always receives the operator's token, never the upstream's, so
                // cancelling from inside the callback goes through the operator.
                downstream.onEvent(token, data);
            }
        }

        @Override
        public void onCompleted() {
            complete();
        }

        void complete() {
            if (!token.isCancelled()) {
                // The finally cancels the token even if onCompleted throws, so the upstream is
                // released and later events, completions and errors are dropped.
                try {
                    downstream.onCompleted();
                } finally {
                    token.cancel();
                }
            }
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            fail(error);
        }

        /**
         * Same pattern as complete: after the downstream sees the error, the token is cancelled
         * and nothing more is forwarded.
         */
        void fail(SCRATCHOperationError error) {
            if (!token.isCancelled()) {
                try {
                    downstream.onError(error);
                } finally {
                    token.cancel();
                }
            }
        }
    }

    /**
     * Builds the forwarder for one subscription; each operator observable serves as its own
     * factory.
     */
    interface ForwarderFactory<U, D> {
        Forwarder<U, D> create(SCRATCHObservable.CallbackWithLifecycle<? super D> downstream, OperatorToken token);
    }

    /**
     * The order matters: the token reaches a decorating callback and onSubscribe before the
     * upstream is subscribed, so a subscriber that cancels during either step is never subscribed
     * upstream at all.
     */
    static <U, D> SCRATCHObservable.Token subscribe(SCRATCHObservable<U> upstream, SCRATCHObservable.Callback<D> callback,
            SCRATCHObservable.CallbackWithLifecycle<D> downstream, ForwarderFactory<U, D> factory) {
        OperatorToken token = new OperatorToken();
        if (callback instanceof SCRATCHObservable.SubscriptionTokenDecorator) {
            ((SCRATCHObservable.SubscriptionTokenDecorator) callback).decorateSubscriptionTokenSynchronous(token);
        }
        downstream.onSubscribe(token);
        if (!token.isCancelled()) {
            // The token returned by the upstream is stored too, in case the upstream gave it to
            // neither the decorator nor onSubscribe; if the operator was cancelled in the
            // meantime, setUpstream cancels it at once.
            token.setUpstream(upstream.subscribe(factory.create(downstream, token)));
        }
        return token;
    }

    /**
     * Base of the operator observables: no state of their own besides the upstream.
     */
    abstract static class OperatorObservable<U, D> extends SCRATCHObservable<D> implements ForwarderFactory<U, D> {
        final SCRATCHObservable<U> upstream;

        OperatorObservable(SCRATCHObservable<U> upstream, String name) {
            this.upstream = upstream;
            // Sets the inherited name that describeOperator writes out.
            this.name = name;
        }

        @Nonnull
        @Override
        public Token subscribe(Callback<D> callback) {
            // The callback goes in twice: raw, for the decorator check, and wrapped, for the
            // lifecycle calls.
            return SCRATCHOperators.subscribe(upstream, callback, asCallbackWithLifecycle(callback), this);
        }

        /**
         * No shared resources: each subscription's state lives in its forwarder and token.
         */
        @Override
        public void cleanup() {
        }

        @Override
        protected void doDescribe(SCRATCHMutableJsonNode node) {
            describeOperator(node, name, upstream);
        }
    }

    /**
     * Counterpart of OperatorObservable for operators whose result is a single.
     */
    abstract static class OperatorSingle<U, D> extends SCRATCHObservable.SCRATCHSingle<D> implements ForwarderFactory<U, D> {
        final SCRATCHObservable<U> upstream;

        OperatorSingle(SCRATCHObservable<U> upstream, String name) {
            this.upstream = upstream;
            this.name = name;
        }

        @Nonnull
        @Override
        public Token subscribe(Callback<D> callback) {
            return SCRATCHOperators.subscribe(upstream, callback, asCallbackWithLifecycle(callback), this);
        }

        @Override
        public void cleanup() {
        }

        @Override
        protected void doDescribe(SCRATCHMutableJsonNode node) {
            describeOperator(node, name, upstream);
        }
    }

    /**
     * Writes the operator's name and nests the upstream's own description, so a chain of operators
     * describes itself as nested upstream nodes.
     */
    static void describeOperator(SCRATCHMutableJsonNode node, String name, SCRATCHObservable<?> upstream) {
        node.setString("name", name);
        node.setJsonNode("upstream", upstream.describe());
    }

    static class FirstSingle<T> extends OperatorSingle<T, T> {
        FirstSingle(SCRATCHObservable<T> upstream) {
            super(upstream, "first");
        }

        @Override
        public Forwarder<T, T> create(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token) {
            return new Forwarder<T, T>(downstream, token) {
                @Override
                void forward(T data) {
                    // Emit, then complete: complete cancels the token and with it the upstream, so
                    // only the first event passes and any later one is dropped.
                    emit(data);
                    complete();
                }
            };
        }
    }

    /**
     * Shared by MapObservable and MapSingle; the function runs once per event, and its result,
     * null included, is emitted.
     */
    static <T, R> Forwarder<T, R> mapForwarder(SCRATCHObservable.CallbackWithLifecycle<? super R> downstream, OperatorToken token,
            final SCRATCHFunction<? super T, ? extends R> function) {
        return new Forwarder<T, R>(downstream, token) {
            @Override
            void forward(T data) {
                emit(function.apply(data));
            }
        };
    }

    static class MapObservable<T, R> extends OperatorObservable<T, R> {
        private final SCRATCHFunction<? super T, ? extends R> function;

        MapObservable(SCRATCHObservable<T> upstream, SCRATCHFunction<? super T, ? extends R> function) {
            super(upstream, "map");
            this.function = function;
        }

        @Override
        public Forwarder<T, R> create(SCRATCHObservable.CallbackWithLifecycle<? super R> downstream, OperatorToken token) {
            return mapForwarder(downstream, token, function);
        }
    }

    static class MapSingle<T, R> extends OperatorSingle<T, R> {
        private final SCRATCHFunction<? super T, ? extends R> function;

        MapSingle(SCRATCHObservable<T> upstream, SCRATCHFunction<? super T, ? extends R> function) {
            super(upstream, "map");
            this.function = function;
        }

        @Override
        public Forwarder<T, R> create(SCRATCHObservable.CallbackWithLifecycle<? super R> downstream, OperatorToken token) {
            return mapForwarder(downstream, token, function);
        }
    }

    static class FilterObservable<T> extends OperatorObservable<T, T> {
        private final SCRATCHFilter<? super T> filter;

        FilterObservable(SCRATCHObservable<T> upstream, SCRATCHFilter<? super T> filter) {
            super(upstream, "filter");
            this.filter = filter;
        }

        @Override
        public Forwarder<T, T> create(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token) {
            return new Forwarder<T, T>(downstream, token) {
                @Override
                void forward(T data) {
                    // Events the filter rejects are dropped without ending the subscription.
                    if (filter.passesFilter(data)) {
                        emit(data);
                    }
                }
            };
        }
    }

    static class DistinctUntilChangedObservable<T> extends OperatorObservable<T, T> {
        /**
         * A sentinel distinct from every value, null included, so the first event is always
         * emitted, even when it is null.
         */
        private static final Object NOTHING_YET = new Object();

        DistinctUntilChangedObservable(SCRATCHObservable<T> upstream) {
            super(upstream, "distinctUntilChanged");
        }

        @Override
        public Forwarder<T, T> create(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token) {
            return new Forwarder<T, T>(downstream, token) {
                // Each subscriber compares against its own previous value, not against other
                // subscribers' values.
                private Object last = NOTHING_YET;

                @Override
                void forward(T data) {
                    boolean changed;
                    // Comparison and update happen together under the forwarder's lock, and emit
                    // runs outside it; example: events a, a, null, null, b emit a, null, b.
                    synchronized (this) {
                        changed = last == NOTHING_YET || !SCRATCHObjectUtils.nullSafeObjectEquals(last, data);
                        last = data;
                    }
                    if (changed) {
                        emit(data);
                    }
                }
            };
        }
    }

    /**
     * Completes once the upstream and the latest inner observable have both completed.
     */
    static class SwitchMapObservable<T, R> extends OperatorObservable<T, R> {
        private final SCRATCHFunction<? super T, ? extends SCRATCHObservable<R>> function;

        SwitchMapObservable(SCRATCHObservable<T> upstream, SCRATCHFunction<? super T, ? extends SCRATCHObservable<R>> function) {
            super(upstream, "switchMap");
            this.function = function;
        }

        @Override
        public Forwarder<T, R> create(final SCRATCHObservable.CallbackWithLifecycle<? super R> downstream, final OperatorToken token) {
            return new SwitchMapForwarder<>(downstream, token, function);
        }
    }

    static class SwitchMapForwarder<T, R> extends Forwarder<T, R> {
        private final SCRATCHFunction<? super T, ? extends SCRATCHObservable<R>> function;
        /**
         * Guarded by the forwarder's lock together with activeInner; the downstream completes only
         * when this is true and activeInner is null.
         */
        private boolean upstreamCompleted;
        @Nullable
        private Object activeInner;

        SwitchMapForwarder(SCRATCHObservable.CallbackWithLifecycle<? super R> downstream, OperatorToken token,
                SCRATCHFunction<? super T, ? extends SCRATCHObservable<R>> function) {
            super(downstream, token);
            this.function = function;
        }

        @Override
        void forward(T data) {
            // The function runs before the switch, so if it throws, the previous inner stays
            // active.
            SCRATCHObservable<R> innerObservable = function.apply(data);
            final Inner inner = new Inner();
            synchronized (this) {
                // Marking the new inner active first makes a late completion from the previous
                // inner a no-op.
                activeInner = inner;
            }
            // Parking the inner token in the operator token cancels the previous inner
            // subscription, and cancels this one at once if the operator is already cancelled.
            token.setInner(inner.innerToken);
            // Skips subscribing when that step already cancelled the new inner.
            if (!inner.innerToken.isCancelled()) {
                inner.innerToken.setUpstream(innerObservable.subscribe(inner));
            }
        }

        /**
         * Example: the upstream emits x and then completes while inner(x) is still running;
         * completion waits for inner(x) to complete. If no inner is running, it completes at once.
         */
        @Override
        public void onCompleted() {
            boolean completeNow;
            synchronized (this) {
                upstreamCompleted = true;
                completeNow = activeInner == null;
            }
            if (completeNow) {
                complete();
            }
        }

        /**
         * Each inner has its own token for its source subscription; its events and errors go
         * through the outer emit and fail, so they also stop once the operator token is cancelled.
         */
        private class Inner implements SCRATCHObservable.CallbackWithLifecycle<R>, SCRATCHObservable.SubscriptionTokenDecorator {
            final OperatorToken innerToken = new OperatorToken();

            @Override
            public void decorateSubscriptionTokenSynchronous(SCRATCHObservable.Token token) {
                innerToken.setUpstream(token);
            }

            @Override
            public void onSubscribe(SCRATCHObservable.Token token) {
                innerToken.setUpstream(token);
            }

            @Override
            public void onEvent(SCRATCHObservable.Token token, R data) {
                // A replaced inner has been cancelled through setInner, so this check stops its
                // events even if its source keeps calling.
                if (!innerToken.isCancelled()) {
                    emit(data);
                }
            }

            @Override
            public void onError(SCRATCHOperationError error) {
                if (!innerToken.isCancelled()) {
                    // An error from an inner that is still live ends the whole switchMap
                    // subscription.
                    fail(error);
                }
            }

            @Override
            public void onCompleted() {
                boolean completeNow;
                synchronized (SwitchMapForwarder.this) {
                    // Only the current inner counts; a replaced inner that completes must not
                    // clear the slot of a newer one.
                    if (activeInner != this) {
                        return;
                    }
                    activeInner = null;
                    completeNow = upstreamCompleted;
                }
                if (completeNow) {
                    complete();
                }
            }
        }
    }

    /**
     * A queue on which tasks run in order: serial queues as they are, others wrapped in a new
     * serial queue.
     */
    static SCRATCHDispatchQueue serialQueueFor(final SCRATCHExecutionQueue executionQueue) {
        SCRATCHDispatchQueue dispatchQueue;
        // A dispatch queue is used as is; any other execution queue is adapted by forwarding add,
        // keeping its toString for descriptions.
        if (executionQueue instanceof SCRATCHDispatchQueue) {
            dispatchQueue = (SCRATCHDispatchQueue) executionQueue;
        } else {
            dispatchQueue = new SCRATCHDispatchQueue() {
                @Override
                public void add(@Nonnull SCRATCHQueueTask task) {
                    executionQueue.add(task);
                }

                @Override
                public String toString() {
                    return executionQueue.toString();
                }
            };
        }
        // Serial execution keeps queued events and the final completion or error in the order they
        // were added.
        return SCRATCHSerialQueue.wrapDispatchQueueIfNotSerial(dispatchQueue);
    }

    static <T> Forwarder<T, T> observeOnForwarder(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token,
            SCRATCHExecutionQueue executionQueue) {
        // A serial queue is obtained each time a forwarder is built, so ordering holds per
        // subscriber.
        final SCRATCHDispatchQueue queue = serialQueueFor(executionQueue);
        return new Forwarder<T, T>(downstream, token) {
            @Override
            void forward(final T data) {
                // Each event is queued; emit checks cancellation when the task runs, so events
                // still waiting at cancel time are dropped.
                queue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        emit(data);
                    }
                });
            }

            @Override
            public void onCompleted() {
                // Completion is queued behind the pending events on the same serial queue, so it
                // cannot overtake them; errors are queued the same way.
                queue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        complete();
                    }
                });
            }

            @Override
            public void onError(final SCRATCHOperationError error) {
                queue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        fail(error);
                    }
                });
            }
        };
    }

    static class ObserveOnObservable<T> extends OperatorObservable<T, T> {
        private final SCRATCHExecutionQueue executionQueue;

        ObserveOnObservable(SCRATCHObservable<T> upstream, SCRATCHExecutionQueue executionQueue) {
            super(upstream, "observeOn");
            this.executionQueue = executionQueue;
        }

        @Override
        public Forwarder<T, T> create(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token) {
            return observeOnForwarder(downstream, token, executionQueue);
        }

        @Override
        protected void doDescribe(SCRATCHMutableJsonNode node) {
            // The queue's name is written before the shared name and upstream fields.
            node.setString("observeOnQueue", executionQueue.toString());
            super.doDescribe(node);
        }
    }

    static class ObserveOnSingle<T> extends OperatorSingle<T, T> {
        private final SCRATCHExecutionQueue executionQueue;

        ObserveOnSingle(SCRATCHObservable<T> upstream, SCRATCHExecutionQueue executionQueue) {
            super(upstream, "observeOn");
            this.executionQueue = executionQueue;
        }

        @Override
        public Forwarder<T, T> create(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token) {
            return observeOnForwarder(downstream, token, executionQueue);
        }

        @Override
        protected void doDescribe(SCRATCHMutableJsonNode node) {
            node.setString("observeOnQueue", executionQueue.toString());
            super.doDescribe(node);
        }
    }

    /**
     * Forwards each event unchanged, for operators that only change how they are described.
     */
    static <T> Forwarder<T, T> passThroughForwarder(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token) {
        return new Forwarder<T, T>(downstream, token) {
            @Override
            void forward(T data) {
                emit(data);
            }
        };
    }

    /**
     * The upstream's events, with describe() answered by the describer applied to the upstream.
     */
    static class DescribeWithObservable<T> extends OperatorObservable<T, T> {
        private final SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describer;

        DescribeWithObservable(SCRATCHObservable<T> upstream, SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describer) {
            super(upstream, "describeWith");
            this.describer = describer;
        }

        @Override
        public Forwarder<T, T> create(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token) {
            return passThroughForwarder(downstream, token);
        }

        @Nonnull
        @Override
        public SCRATCHJsonNode describe() {
            // describe() returns the describer's output on the upstream directly, without the name
            // and upstream fields.
            return describer.apply(upstream);
        }

        @Override
        protected void doDescribe(SCRATCHMutableJsonNode node) {
            // A description built through doDescribe gets the describer's output under
            // descriptionOverride instead of the name and upstream.
            node.setJsonNode("descriptionOverride", describer.apply(upstream));
        }
    }

    static class DescribeWithSingle<T> extends OperatorSingle<T, T> {
        private final SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describer;

        DescribeWithSingle(SCRATCHObservable<T> upstream, SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describer) {
            super(upstream, "describeWith");
            this.describer = describer;
        }

        @Override
        public Forwarder<T, T> create(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token) {
            return passThroughForwarder(downstream, token);
        }

        @Nonnull
        @Override
        public SCRATCHJsonNode describe() {
            return describer.apply(upstream);
        }

        @Override
        protected void doDescribe(SCRATCHMutableJsonNode node) {
            node.setJsonNode("descriptionOverride", describer.apply(upstream));
        }
    }

    /**
     * Each subscription has its own timer; every event restarts it and replaces the pending
     * event.
     */
    static class DebounceObservable<T> extends OperatorObservable<T, T> {
        /**
         * Sentinel for no pending value, so a null event can still be pending and be emitted.
         */
        private static final Object NONE = new Object();
        private final long delayInMilliseconds;

        DebounceObservable(SCRATCHObservable<T> upstream, long delayInMilliseconds) {
            super(upstream, "debounce");
            this.delayInMilliseconds = delayInMilliseconds;
        }

        @Override
        public Forwarder<T, T> create(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, final OperatorToken token) {
            // A new timer for each subscription, created in the factory, so subscribers are
            // debounced independently.
            final SCRATCHTimer timer = new JVMScratchTimer(SCRATCHSynchronousQueue.getInstance());
            // The timer is parked as the token's inner, so cancelling the subscription also
            // cancels the timer and nothing pending fires afterward.
            token.setInner(new SCRATCHCancelable() {
                @Override
                public void cancel() {
                    timer.cancel();
                }
            });
            return new Forwarder<T, T>(downstream, token) {
                private Object pending = NONE;

                @Override
                void forward(T data) {
                    synchronized (this) {
                        // A newer event overwrites the pending one; with a 300 ms delay, events at
                        // 0 ms and 200 ms emit only the second, around 500 ms.
                        pending = data;
                    }
                    timer.schedule(new SCRATCHTimerCallback() {
                        @Override
                        public void onTimeCompletion() {
                            emitPending();
                        }
                    }, delayInMilliseconds);
                }

                @SuppressWarnings("unchecked")
                private void emitPending() {
                    Object value;
                    synchronized (this) {
                        // Taking and clearing the value under the lock means each pending value is
                        // emitted once even if the timer and completion race.
                        value = pending;
                        pending = NONE;
                    }
                    if (value != NONE) {
                        emit((T) value);
                    }
                }

                @Override
                public void onCompleted() {
                    // The timer is stopped and any pending value flushed before completing, so the
                    // last event is not lost on completion.
                    timer.cancel();
                    emitPending();
                    complete();
                }

                @Override
                public void onError(SCRATCHOperationError error) {
                    // On error the pending value is dropped, not emitted.
                    timer.cancel();
                    fail(error);
                }
            };
        }

        @Override
        protected void doDescribe(SCRATCHMutableJsonNode node) {
            node.setInt("delayInMilliseconds", (int) delayInMilliseconds);
            super.doDescribe(node);
        }
    }

    /**
     * Lets a subscriber receive a default value at once when the upstream emits nothing while
     * being subscribed.
     */
    static class DefaultValueOnSubscriptionObservable<T> extends SCRATCHObservable<T> {
        private final SCRATCHObservable<T> upstream;
        private final T defaultValue;

        DefaultValueOnSubscriptionObservable(SCRATCHObservable<T> upstream, T defaultValue) {
            this.upstream = upstream;
            this.defaultValue = defaultValue;
            this.name = "defaultValueOnSubscription";
        }

        @Nonnull
        @Override
        public Token subscribe(Callback<T> callback) {
            // One flag per subscription, set by the forwarder; it is read after subscribe returns,
            // so only events delivered synchronously during subscribe count.
            final AtomicBoolean didEmit = new AtomicBoolean();
            SCRATCHObservable.CallbackWithLifecycle<T> downstream = asCallbackWithLifecycle(callback);
            Token token = SCRATCHOperators.subscribe(upstream, callback, downstream, new ForwarderFactory<T, T>() {
                @Override
                public Forwarder<T, T> create(SCRATCHObservable.CallbackWithLifecycle<? super T> downstream, OperatorToken token) {
                    return new Forwarder<T, T>(downstream, token) {
                        @Override
                        void forward(T data) {
                            didEmit.set(true);
                            emit(data);
                        }
                    };
                }
            });
            // Example: an upstream that emits 5 while being subscribed yields just 5; a silent one
            // yields the default first, and its later events follow. A token cancelled during
            // subscribe, including by a synchronous completion, suppresses the default.
            if (!didEmit.get() && !token.isCancelled()) {
                downstream.onEvent(token, defaultValue);
            }
            return token;
        }

        @Override
        protected void doDescribe(SCRATCHMutableJsonNode node) {
            node.setString("defaultValue", String.valueOf(defaultValue));
            describeOperator(node, name, upstream);
        }

        @Override
        public void cleanup() {
        }
    }
}
