/*
 * A single that holds one non-null value. On each subscription it delivers that value
 * asynchronously by queueing a task on the chosen dispatch queue. The task calls onSubscribe, then
 * onEvent with the value, then onCompleted. It rechecks the subscription's token before each later
 * step, so a callback that cancels during onSubscribe or onEvent receives nothing further. Every
 * subscription gets its own token, and the public constants share ready-made instances for common
 * values.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHSingleValueObservable<T> extends SCRATCHObservable.SCRATCHSingle<T> {
    /**
     * These shared instances can be reused by many subscribers, because each subscription gets its
     * own token and task.
     */
    public static final SCRATCHSingle<Boolean> TRUE = new SCRATCHSingleValueObservable<>(true);
    public static final SCRATCHSingle<Boolean> FALSE = new SCRATCHSingleValueObservable<>(false);

    public static final SCRATCHSingle<String> EMPTY_STRING = new SCRATCHSingleValueObservable<>("");

    public static final SCRATCHSingle<SCRATCHNoContent> NO_CONTENT = new SCRATCHSingleValueObservable<>(SCRATCHNoContent.sharedInstance());

    private final T value;

    public SCRATCHSingleValueObservable(T value) {
        super(null);
        this.value = Validate.notNull(value);
    }

    @Nonnull
    public static <T> SCRATCHSingleValueObservable<T> from(T value) {
        return new SCRATCHSingleValueObservable<T>(value);
    }

    @Override
    @Nonnull
    public Token subscribe(Callback<T> callback) {
        return subscribe(callback, defaultDispatchQueue);
    }

    @Override
    @Nonnull
    @Deprecated
    public Token subscribe(Callback<T> callback, @Nullable SCRATCHDispatchQueue queue) {
        Validate.notNull(callback, "callback cannot be null");
        // A null queue falls back to defaultDispatchQueue, which the one-argument subscribe also
        // passes explicitly.
        queue = queue != null ? queue : defaultDispatchQueue;

        SingleValueObservableToken token = new SingleValueObservableToken();
        // The decorator receives the token synchronously, before the task is queued. It can
        // therefore hold or cancel the subscription before any callback runs.
        if (callback instanceof SubscriptionTokenDecorator) {
            ((SubscriptionTokenDecorator) callback).decorateSubscriptionTokenSynchronous(token);
        }

        // No callback runs on the calling thread. The task runs later on the queue, so a token
        // cancelled before then suppresses onEvent and onCompleted but not onSubscribe.
        queue.add(new CallbackOnEventQueueTask<>(asCallbackWithLifecycle(callback), value, token));
        return token;
    }

    /**
     * Cancel and unsubscribe both only set the flag. The atomic lets the queued task see a
     * cancellation made from another thread.
     */
    private static class SingleValueObservableToken implements Token {
        private final AtomicBoolean isCancelled = new AtomicBoolean();

        @Override
        public boolean isCancelled() {
            return isCancelled.get();
        }

        @Override
        public void unsubscribe() {
            isCancelled.set(true);
        }

        @Override
        public void cancel() {
            isCancelled.set(true);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class CallbackOnEventQueueTask<T> extends SCRATCHQueueTaskImpl {
        private final CallbackWithLifecycle<T> callback;
        private final T value;
        private final SingleValueObservableToken token;

        CallbackOnEventQueueTask(CallbackWithLifecycle<T> callback, T value, SingleValueObservableToken token) {
            super(SCRATCHQueueTask.Priority.NORMAL);
            this.callback = callback;
            this.value = value;
            this.token = token;
        }

        @Override
        public void run() {
            // onSubscribe always runs. The two checks that follow let a cancel made inside
            // onSubscribe skip the event, and a cancel made inside onEvent skip completion.
            callback.onSubscribe(token);
            if (!token.isCancelled()) {
                callback.onEvent(token, value);
            }
            if (!token.isCancelled()) {
                callback.onCompleted();
            }
        }
    }

    @Override
    protected void doDescribe(SCRATCHMutableJsonNode node) {
        node.setString("name", getName());
        node.setString("value", value.toString());
    }

    @Override
    public void cleanup() {
        //Nothing to clean up
    }
}
