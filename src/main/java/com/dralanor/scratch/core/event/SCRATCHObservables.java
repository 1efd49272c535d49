/*
 * Static factories for behavior subjects and single-value observables, plus a private single that
 * only fails. That single hands its token to a decorating callback synchronously. It then queues a
 * task on the default dispatch queue that calls onSubscribe and, unless the token was cancelled by
 * then, cancels it and reports the error. No event is ever emitted.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Factories of common observables.
 */
@ParametersAreNonnullByDefault
public final class SCRATCHObservables {
    private SCRATCHObservables() {
    }

    @Nonnull
    public static <T> SCRATCHBehaviorSubject<T> behaviorSubject() {
        return new SCRATCHBehaviorSubject<>();
    }

    @Nonnull
    public static <T> SCRATCHBehaviorSubject<T> behaviorSubject(@Nullable T initialValue) {
        return new SCRATCHBehaviorSubject<>(initialValue);
    }

    /**
     * Emits the value to each subscriber, then completes.
     */
    @Nonnull
    public static <T> SCRATCHObservable.SCRATCHSingle<T> just(T value) {
        return new SCRATCHSingleValueObservable<>(value);
    }

    @Nonnull
    public static SCRATCHObservable.SCRATCHSingle<SCRATCHNoContent> justNoContent() {
        // The no-content, false and true singles are shared constants, so each call returns the
        // same object.
        return SCRATCHSingleValueObservable.NO_CONTENT;
    }

    @Nonnull
    public static SCRATCHObservable.SCRATCHSingle<Boolean> justFalse() {
        return SCRATCHSingleValueObservable.FALSE;
    }

    @Nonnull
    public static SCRATCHObservable.SCRATCHSingle<Boolean> justTrue() {
        return SCRATCHSingleValueObservable.TRUE;
    }

    /**
     * Ends each subscription with the error, without any event.
     */
    @Nonnull
    public static <T> SCRATCHObservable.SCRATCHSingle<T> error(SCRATCHOperationError error) {
        return new ErrorSingle<>(error);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class ErrorSingle<T> extends SCRATCHObservable.SCRATCHSingle<T> {
        private final SCRATCHOperationError error;

        ErrorSingle(SCRATCHOperationError error) {
            super(null);
            this.error = error;
        }

        @Nonnull
        @Override
        public Token subscribe(Callback<T> callback) {
            // The wrapper lets the lifecycle methods be called even on a plain callback.
            final CallbackWithLifecycle<T> lifecycle = asCallbackWithLifecycle(callback);
            final ErrorToken token = new ErrorToken();
            // A decorating callback gets the token before subscribe returns, so it can store or
            // cancel it before the queued task runs.
            if (callback instanceof SubscriptionTokenDecorator) {
                ((SubscriptionTokenDecorator) callback).decorateSubscriptionTokenSynchronous(token);
            }
            defaultDispatchQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                @Override
                public void run() {
                    // onSubscribe runs inside the queued task rather than on the caller's thread;
                    // a callback that cancels the token there suppresses the error.
                    lifecycle.onSubscribe(token);
                    if (!token.isCancelled()) {
                        // The token is cancelled before onError, so isCancelled already reads true
                        // inside the error handler.
                        token.cancel();
                        lifecycle.onError(error);
                    }
                }
            });
            return token;
        }

        @Override
        protected void doDescribe(SCRATCHMutableJsonNode node) {
            node.setString("name", getName());
            node.setString("error", String.valueOf(error));
        }

        /**
         * The single holds no resources, so there is nothing to release.
         */
        @Override
        public void cleanup() {
        }
    }

    /**
     * Carries only a cancelled flag; cancelling it releases nothing else, and the queued task
     * reads the flag before reporting.
     */
    private static class ErrorToken implements SCRATCHObservable.Token {
        private final AtomicBoolean isCancelled = new AtomicBoolean();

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
            // The atomic flag makes a cancel from any thread visible to the queued task.
            isCancelled.set(true);
        }
    }
}
