package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.event.transformer.SCRATCHShareOperatorTransformer;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHExecutionQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A source of events. Subscribers receive the events through a {@link Callback} and stop
 * receiving them by cancelling the {@link Token} that subscribe returns. The operators (map,
 * filter, first, ...) return new observables that subscribe to this one for each of their own
 * subscribers. Unless a queue is given, events are delivered on the default dispatch queue,
 * synchronous by default.
 */
@ObjectiveCName("SCRATCHObservable")
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHObservable<T> implements Serializable {
    protected String name = getClass().getSimpleName();
    /**
     * Not serialized: a deserialized observable delivers on the synchronous queue.
     */
    protected transient SCRATCHDispatchQueue defaultDispatchQueue;

    protected SCRATCHObservable() {
        this(null);
    }

    protected SCRATCHObservable(@Nullable SCRATCHDispatchQueue defaultDispatchQueue) {
        this.defaultDispatchQueue = defaultDispatchQueue != null ? defaultDispatchQueue : SCRATCHSynchronousQueue.getInstance();
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();
        defaultDispatchQueue = SCRATCHSynchronousQueue.getInstance();
    }

    /**
     * A subscription. Cancelling it stops the events; it can be called more than once.
     */
    @ObjectiveCName("SCRATCHObservableToken")
    public interface Token extends SCRATCHCancelable {
        boolean isCancelled();

        void unsubscribe();
    }

    @ObjectiveCName("SCRATCHObservableCallback")
    public interface Callback<T> {
        @ObjectiveCName("onEvent:data:")
        void onEvent(Token token, T data);
    }

    /**
     * A callback that also hears about the start and the end of its subscription.
     */
    @ParametersAreNonnullByDefault
    public interface CallbackWithLifecycle<T> extends Callback<T> {
        void onSubscribe(Token token);

        void onCompleted();

        void onError(SCRATCHOperationError error);
    }

    /**
     * A callback given its token synchronously, inside subscribe, before any event.
     */
    public interface SubscriptionTokenDecorator {
        void decorateSubscriptionTokenSynchronous(Token token);
    }

    /**
     * Holds its parent weakly. Once the parent is collected, the next event cancels the
     * subscription instead of being delivered.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public abstract static class CallbackWithWeakParent<T, P> implements Callback<T> {
        private final SCRATCHWeakReference<P> weakParent;

        public CallbackWithWeakParent(P parent) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public final void onEvent(Token token, T data) {
            P parent = weakParent.get();
            if (parent == null) {
                token.cancel();
            } else {
                onEvent(token, data, parent);
            }
        }

        protected abstract void onEvent(Token token, T data, P parent);
    }

    @Nonnull
    public String getName() {
        return name;
    }

    @Nonnull
    public SCRATCHObservable<T> setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Turns a function's toString (e.g. "com.x.Outer$1@1a2b") into a short name for descriptions.
     */
    @Nonnull
    public static String cleanFunctionName(@Nullable String functionName) {
        if (functionName == null) {
            return "null";
        }
        String result = functionName;
        int at = result.indexOf('@');
        if (at >= 0) {
            result = result.substring(0, at);
        }
        int dot = result.lastIndexOf('.');
        if (dot >= 0 && dot < result.length() - 1) {
            result = result.substring(dot + 1);
        }
        return result;
    }

    // region subscription

    @Nonnull
    @ObjectiveCName("subscribe:")
    public abstract Token subscribe(Callback<T> callback);

    /**
     * Delivers the events on the given queue.
     */
    @Deprecated
    @Nonnull
    public Token subscribe(Callback<T> callback, @Nullable SCRATCHDispatchQueue dispatchQueue) {
        return dispatchQueue == null ? subscribe(callback) : observeOn(dispatchQueue).subscribe(callback);
    }

    /**
     * Receives only the first event.
     */
    @Deprecated
    @Nonnull
    public Token subscribeOnce(Callback<T> callback) {
        return first().subscribe(callback);
    }

    @Deprecated
    @Nonnull
    public Token subscribeOnce(Callback<T> callback, SCRATCHDispatchQueue dispatchQueue) {
        return observeOn(dispatchQueue).subscribeOnce(callback);
    }

    /**
     * Holds the callback weakly: once it is collected, the subscription cancels itself.
     */
    @Deprecated
    @Nonnull
    public Token subscribeWeak(Callback<T> callback) {
        return subscribe(new WeakCallbackProxy<T>(asCallbackWithLifecycle(callback)));
    }

    @Deprecated
    @Nonnull
    public Token subscribeWeak(Callback<T> callback, SCRATCHDispatchQueue dispatchQueue) {
        return observeOn(dispatchQueue).subscribeWeak(callback);
    }

    /**
     * Each event goes to the consumer until the subscription manager is cancelled.
     */
    @ObjectiveCName("subscribe:onEvent:")
    public void subscribe(SCRATCHSubscriptionManager subscriptionManager, SCRATCHConsumer<? super T> onEvent) {
        subscribeManaged(subscriptionManager, new ConsumerCallback<T>(onEvent, null));
    }

    /**
     * Like {@link #subscribe(SCRATCHSubscriptionManager, SCRATCHConsumer)}, with the error that
     * ends the observable going to onError.
     */
    @ObjectiveCName("subscribe:onEvent:onError:")
    public void subscribe(SCRATCHSubscriptionManager subscriptionManager, SCRATCHConsumer<? super T> onEvent, SCRATCHConsumer<? super SCRATCHOperationError> onError) {
        subscribeManaged(subscriptionManager, new ConsumerCallback<T>(onEvent, onError));
    }

    /**
     * Like {@link #subscribe(SCRATCHSubscriptionManager, SCRATCHConsumer)}, with the parent held
     * weakly and handed to the consumer: once the parent is collected, the subscription ends.
     */
    @ObjectiveCName("subscribe:withParent:onEvent:")
    public <P> void subscribe(SCRATCHSubscriptionManager subscriptionManager, P parent, SCRATCHConsumer2<? super T, ? super P> onEvent) {
        subscribeManaged(subscriptionManager, new ConsumerWithWeakParentCallback<T, P>(parent, onEvent));
    }

    /**
     * The callback (such as a SCRATCHObserver) gets the events, the completion and the error until
     * the subscription manager is cancelled.
     */
    @ObjectiveCName("subscribe:callback:")
    @SuppressWarnings("unchecked")
    public void subscribe(SCRATCHSubscriptionManager subscriptionManager, Callback<? super T> callback) {
        // A callback taking a supertype of T accepts every event, so it is safe to use as Callback<T>.
        subscribeManaged(subscriptionManager, new LifecycleCallback<T>(asCallbackWithLifecycle((Callback<T>) callback)));
    }

    /**
     * Each event gets a new child subscription manager, cancelled when the next event comes or
     * when the subscription ends.
     */
    @ObjectiveCName("subscribeWithChildSubscriptionManager:withParent:onEvent:")
    public <P> void subscribeWithChildSubscriptionManager(SCRATCHSubscriptionManager subscriptionManager, P parent,
            SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ? super P> onEvent) {
        subscribeManaged(subscriptionManager, new ChildSubscriptionManagerCallback<T, P>(subscriptionManager, parent, onEvent));
    }

    @ObjectiveCName("subscribeWithChildSubscriptionManager:onEvent:")
    public void subscribeWithChildSubscriptionManager(SCRATCHSubscriptionManager subscriptionManager,
            final SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onEvent) {
        subscribeWithChildSubscriptionManager(subscriptionManager, subscriptionManager, new SCRATCHConsumer3<T, SCRATCHSubscriptionManager, Object>() {
            @Override
            public void accept(T value, SCRATCHSubscriptionManager childSubscriptionManager, Object parent) {
                onEvent.accept(value, childSubscriptionManager);
            }
        });
    }

    private void subscribeManaged(SCRATCHSubscriptionManager subscriptionManager, ManagedCallback<T> callback) {
        callback.subscriptionManager = subscriptionManager;
        // Tokens hold their observable weakly: the callback, kept by the token in the manager, holds
        // it until the manager is cancelled.
        callback.source = this;
        Token token = subscribe(callback);
        if (!callback.didAddToken) {
            callback.addToken(token);
        }
    }

    @Nonnull
    protected CallbackWithLifecycle<T> asCallbackWithLifecycle(Callback<T> callback) {
        if (callback instanceof CallbackWithLifecycle) {
            return (CallbackWithLifecycle<T>) callback;
        }
        return new CallbackAdapter<>(callback);
    }

    // endregion

    public abstract void cleanup();

    // region description

    /**
     * A JSON description of this observable and what it is built on, for debugging.
     */
    @Nonnull
    public SCRATCHJsonNode describe() {
        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        doDescribe(node);
        return node;
    }

    protected abstract void doDescribe(SCRATCHMutableJsonNode node);

    /**
     * The same events, described by the given function instead.
     */
    @Nonnull
    public SCRATCHObservable<T> describeWith(SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describer) {
        return new SCRATCHOperators.DescribeWithObservable<>(this, describer);
    }

    // endregion

    // region operators

    /**
     * Emits the first event of this observable, then completes.
     */
    @Nonnull
    public SCRATCHSingle<T> first() {
        return new SCRATCHOperators.FirstSingle<>(this);
    }

    @Nonnull
    public <R> SCRATCHObservable<R> map(SCRATCHFunction<? super T, ? extends R> function) {
        return new SCRATCHOperators.MapObservable<>(this, function);
    }

    @Nonnull
    public SCRATCHObservable<T> filter(SCRATCHFilter<? super T> filter) {
        return new SCRATCHOperators.FilterObservable<>(this, filter);
    }

    /**
     * Drops events equal to the one before them; the first event always goes through.
     */
    @Nonnull
    public SCRATCHObservable<T> distinctUntilChanged() {
        return new SCRATCHOperators.DistinctUntilChangedObservable<>(this);
    }

    /**
     * Maps each event to an observable and emits the events of the latest one only.
     */
    @Nonnull
    public <R> SCRATCHObservable<R> switchMap(SCRATCHFunction<? super T, ? extends SCRATCHObservable<R>> function) {
        return new SCRATCHOperators.SwitchMapObservable<>(this, function);
    }

    /**
     * Delivers the events, the completion and the error on the given queue, in order.
     */
    @Nonnull
    public SCRATCHObservable<T> observeOn(SCRATCHExecutionQueue executionQueue) {
        return new SCRATCHOperators.ObserveOnObservable<>(this, executionQueue);
    }

    /**
     * Emits an event once no other event followed it for the given time; the pending event is
     * emitted at once when the upstream completes. Events are emitted on a timer thread.
     */
    @Nonnull
    public SCRATCHObservable<T> debounce(long time, TimeUnit unit) {
        return new SCRATCHOperators.DebounceObservable<>(this, unit.toMillis(time));
    }

    @Nonnull
    public SCRATCHObservable<T> debounce(SCRATCHDuration duration) {
        return debounce(duration.toMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Emits the value on subscription when the upstream gives no event during subscription
     * (such as the current value of a behavior subject), then the upstream's events.
     */
    @Nonnull
    public SCRATCHObservable<T> defaultValueOnSubscription(T defaultValue) {
        return new SCRATCHOperators.DefaultValueOnSubscriptionObservable<>(this, defaultValue);
    }

    @Nonnull
    public <R> SCRATCHObservable<R> compose(SCRATCHObservableTransformer<T, R> transformer) {
        return transformer.apply(this);
    }

    /**
     * One upstream subscription shared by all subscribers, see SCRATCHShareOperatorTransformer.
     */
    @Nonnull
    public SCRATCHObservable<T> share() {
        return compose(new SCRATCHShareOperatorTransformer<T>());
    }

    // endregion

    /**
     * Adapts a plain callback. It only forwards the events.
     */
    @FieldsAreNonnullByDefault
    static class CallbackAdapter<T> implements CallbackWithLifecycle<T> {
        final Callback<T> callback;

        CallbackAdapter(Callback<T> callback) {
            this.callback = Validate.notNull(callback, "callback cannot be null");
        }

        @Override
        public void onSubscribe(Token token) {
        }

        @Override
        public void onEvent(Token token, T data) {
            callback.onEvent(token, data);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(SCRATCHOperationError error) {
        }
    }

    /**
     * Holds the callback weakly and cancels the subscription once it is collected. A plain
     * callback is held weakly itself, not through the adapter wrapping it.
     */
    @FieldsAreNonnullByDefault
    protected static class WeakCallbackProxy<T> implements CallbackWithLifecycle<T> {
        private final SCRATCHWeakReference<Callback<T>> weakCallback;
        private final boolean hasLifecycle;

        public WeakCallbackProxy(CallbackWithLifecycle<T> callback) {
            if (callback instanceof CallbackAdapter) {
                this.weakCallback = new SCRATCHWeakReference<>(((CallbackAdapter<T>) callback).callback);
                this.hasLifecycle = false;
            } else {
                this.weakCallback = new SCRATCHWeakReference<Callback<T>>(callback);
                this.hasLifecycle = true;
            }
        }

        @Nullable
        private CallbackWithLifecycle<T> lifecycle(Token token) {
            Callback<T> callback = weakCallback.get();
            if (callback == null) {
                token.cancel();
                return null;
            }
            return hasLifecycle ? (CallbackWithLifecycle<T>) callback : null;
        }

        @Override
        public void onSubscribe(Token token) {
            CallbackWithLifecycle<T> callback = lifecycle(token);
            if (callback != null) {
                callback.onSubscribe(token);
            }
        }

        @Override
        public void onEvent(Token token, T data) {
            Callback<T> callback = weakCallback.get();
            if (callback == null) {
                token.cancel();
            } else {
                callback.onEvent(token, data);
            }
        }

        @Override
        public void onCompleted() {
            Callback<T> callback = weakCallback.get();
            if (hasLifecycle && callback != null) {
                ((CallbackWithLifecycle<T>) callback).onCompleted();
            }
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            Callback<T> callback = weakCallback.get();
            if (hasLifecycle && callback != null) {
                ((CallbackWithLifecycle<T>) callback).onError(error);
            }
        }
    }

    /**
     * A callback whose token goes into a subscription manager.
     */
    abstract static class ManagedCallback<T> implements CallbackWithLifecycle<T>, SubscriptionTokenDecorator {
        @Nullable
        SCRATCHSubscriptionManager subscriptionManager;
        @Nullable
        SCRATCHObservable<?> source;
        volatile boolean didAddToken;

        void addToken(Token token) {
            didAddToken = true;
            if (subscriptionManager != null) {
                subscriptionManager.add(token);
            }
        }

        @Override
        public void decorateSubscriptionTokenSynchronous(Token token) {
            if (!didAddToken) {
                addToken(token);
            }
        }

        @Override
        public void onSubscribe(Token token) {
            decorateSubscriptionTokenSynchronous(token);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(SCRATCHOperationError error) {
        }
    }

    @FieldsAreNonnullByDefault
    private static class ConsumerCallback<T> extends ManagedCallback<T> {
        private final SCRATCHConsumer<? super T> onEvent;
        @Nullable
        private final SCRATCHConsumer<? super SCRATCHOperationError> onError;

        ConsumerCallback(SCRATCHConsumer<? super T> onEvent, @Nullable SCRATCHConsumer<? super SCRATCHOperationError> onError) {
            this.onEvent = onEvent;
            this.onError = onError;
        }

        @Override
        public void onEvent(Token token, T data) {
            onEvent.accept(data);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            if (onError != null) {
                onError.accept(error);
            }
        }
    }

    @FieldsAreNonnullByDefault
    private static class LifecycleCallback<T> extends ManagedCallback<T> {
        private final CallbackWithLifecycle<T> callback;

        LifecycleCallback(CallbackWithLifecycle<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Token token) {
            super.onSubscribe(token);
            callback.onSubscribe(token);
        }

        @Override
        public void onEvent(Token token, T data) {
            callback.onEvent(token, data);
        }

        @Override
        public void onCompleted() {
            callback.onCompleted();
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            callback.onError(error);
        }
    }

    @FieldsAreNonnullByDefault
    private static class ConsumerWithWeakParentCallback<T, P> extends ManagedCallback<T> {
        private final SCRATCHWeakReference<P> weakParent;
        private final SCRATCHConsumer2<? super T, ? super P> onEvent;

        ConsumerWithWeakParentCallback(P parent, SCRATCHConsumer2<? super T, ? super P> onEvent) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
            this.onEvent = onEvent;
        }

        @Override
        public void onEvent(Token token, T data) {
            P parent = weakParent.get();
            if (parent == null) {
                token.cancel();
            } else {
                onEvent.accept(data, parent);
            }
        }
    }

    @FieldsAreNonnullByDefault
    private static class ChildSubscriptionManagerCallback<T, P> extends ManagedCallback<T> {
        private final SCRATCHSubscriptionManager parentSubscriptionManager;
        private final SCRATCHWeakReference<P> weakParent;
        private final SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ? super P> onEvent;
        @Nullable
        private SCRATCHSubscriptionManager childSubscriptionManager;

        ChildSubscriptionManagerCallback(SCRATCHSubscriptionManager parentSubscriptionManager, P parent,
                SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ? super P> onEvent) {
            this.parentSubscriptionManager = parentSubscriptionManager;
            this.weakParent = new SCRATCHWeakReference<>(parent);
            this.onEvent = onEvent;
        }

        @Override
        public void onEvent(Token token, T data) {
            P parent = weakParent.get();
            SCRATCHSubscriptionManager child = new SCRATCHSubscriptionManager();
            synchronized (this) {
                SCRATCHCancelableUtil.safeCancel(childSubscriptionManager);
                childSubscriptionManager = child;
            }
            if (parent == null) {
                child.cancel();
                token.cancel();
                return;
            }
            // The child ends with the parent manager too.
            parentSubscriptionManager.add(child);
            onEvent.accept(data, child, parent);
        }
    }

    /**
     * An observable that emits at most one event and then completes.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public abstract static class SCRATCHSingle<T> extends SCRATCHObservable<T> {
        protected SCRATCHSingle() {
            super(null);
        }

        protected SCRATCHSingle(@Nullable SCRATCHDispatchQueue defaultDispatchQueue) {
            super(defaultDispatchQueue);
        }

        @Nonnull
        @Override
        public SCRATCHSingle<T> first() {
            return this;
        }

        @Nonnull
        @Override
        public <R> SCRATCHSingle<R> map(SCRATCHFunction<? super T, ? extends R> function) {
            return new SCRATCHOperators.MapSingle<>(this, function);
        }

        @Nonnull
        @Override
        public SCRATCHSingle<T> observeOn(SCRATCHExecutionQueue executionQueue) {
            return new SCRATCHOperators.ObserveOnSingle<>(this, executionQueue);
        }

        @Nonnull
        @Override
        public SCRATCHSingle<T> describeWith(SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describer) {
            return new SCRATCHOperators.DescribeWithSingle<>(this, describer);
        }
    }
}
