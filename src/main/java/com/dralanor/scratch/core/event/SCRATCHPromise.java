package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHCancelledError;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHExecutionQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ObjectiveCName("SCRATCHPromise")
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHPromise<T> extends SCRATCHObservable.SCRATCHSingle<T> {
    // The maximum allowed promise queue depth. Once a chain of promises has used up its remaining depth,
    // the next promise in the chain is observed on the queue given by observeOnStrategy and starts again with the default depth.
    private static final int MAXIMUM_ALLOWED_QUEUE_DEPTH = 10;

    /**
     * Stateless, so one instance is shared by every onSuccess call.
     */
    private static final SCRATCHConsumer<SCRATCHOperationError> NO_ERROR_CONSUMER = new NoOpConsumer<SCRATCHOperationError>();

    public static SCRATCHPromiseAlreadyCompletedStrategy alreadyCompletedStrategy = new SCRATCHPromiseThrowExceptionWhenAlreadyCompleted();

    // Default strategy: observe on a synchronous queue, with a default queue depth of 10.
    public static SCRATCHPromiseObserveOnQueueStrategy observeOnStrategy = new SCRATCHPromiseObserveOnSynchronousQueueStrategy(MAXIMUM_ALLOWED_QUEUE_DEPTH);

    private final AtomicBoolean isCompleted = new AtomicBoolean();
    private final AtomicBoolean isCancelled = new AtomicBoolean();
    private final AtomicInteger remainingAllowedQueueDepth;
    private final SCRATCHBehaviorSubject<T> observableResult;
    private final PromiseDescriber promiseDescriber;

    /**
     * Returns a new Promise that is already resolved. <br/>
     *
     * SCRATCHPromise will be dispatched on the current synchronous queue.
     *
     * @param value
     *            The value to be published by the resolved SCRATCHPromise
     * @param <T>
     *            Type handled by the SCRATCHPromise chain.
     * @return Resolved promise.
     */
    @ObjectiveCName("resolvedWith:")
    @Nonnull
    public static <T> SCRATCHPromise<T> resolved(T value) {
        // just() is wrapped through from(), so even an already resolved promise delivers its value
        // through a serial queue over the synchronous queue.
        return SCRATCHPromise.<T>from(SCRATCHObservables.just(value), null, new DescribeResolved<>(value));
    }

    /**
     * Creates a rejected SCRATCHPromise for the given error.
     *
     * @param error
     *            The error that caused the promise being rejected.
     * @param <T>
     *            Type handled by the SCRATCHPromise chain.
     * @return Rejected promise.
     */
    @ObjectiveCName("rejectedWithError:")
    @Nonnull
    public static <T> SCRATCHPromise<T> rejected(SCRATCHOperationError error) {
        return SCRATCHPromise.<T>from(SCRATCHObservables.<T>error(error), null, new DescribeRejected<T>(error));
    }

    /**
     * Returns a new SCRATCHPromise that will be resolved or rejected when the given single is completed. <br/>
     * SCRATCHPromise will be dispatched on the current synchronous queue.
     *
     * @param single
     *            The single that will resolve or reject the promise
     * @param <T>
     *            Type handled by the SCRATCHPromise chain.
     * @return A new SCRATCHPromise that will either be resolved or rejected when the given single is completed.
     */
    @ObjectiveCName("fromSingle:")
    @Nonnull
    public static <T> SCRATCHPromise<T> fromSingle(SCRATCHObservable.SCRATCHSingle<T> single) {
        return fromSingle(single, null);
    }

    /**
     * Returns a new SCRATCHPromise that will be resolved or rejected when the given single is completed. <br/>
     * SCRATCHPromise will be dispatched on the current synchronous queue.
     *
     * @param single
     *            The single that will resolve or reject the promise
     * @param cancelableBag
     *            The SCRATCHSubscriptionManager that will hold the subscription (Can be null)
     * @param <T>
     *            Type handled by the SCRATCHPromise chain.
     * @return A new SCRATCHPromise that will either be resolved or rejected when the given single is completed.
     */
    @ObjectiveCName("fromSingle:using:")
    @Nonnull
    public static <T> SCRATCHPromise<T> fromSingle(SCRATCHObservable.SCRATCHSingle<T> single, SCRATCHSubscriptionManager cancelableBag) {
        return from(single, cancelableBag, describeFromSingle(single));
    }

    /**
     * Constructor for a promise that has no upstream observable.
     *
     * @param promiseDescriber Function responsible for describing that instance of a promise.
     * @param remainingQueueDepth new remaining queue depth
     */
    private SCRATCHPromise(PromiseDescriber promiseDescriber, int remainingQueueDepth) {
        // There is no upstream here. subscribe is overridden below, so every subscriber reads
        // observableResult instead.
        super(null);
        this.remainingAllowedQueueDepth = new AtomicInteger(remainingQueueDepth);
        this.observableResult = SCRATCHObservables.behaviorSubject();

        this.observableResult.setName("promiseInnerResultObservable");
        this.observableResult.setAdditionalDescriber(new PromiseDescriberForInnerObservable<>(this, promiseDescriber));

        this.promiseDescriber = promiseDescriber;
    }

    /**
     * Constructor for a promise that has no upstream observable. Reset queue depth to max default queue depth
     *
     * @param promiseDescriber newly created promise is associated to the describer function.
     */
    private SCRATCHPromise(PromiseDescriber promiseDescriber) {
        // Reads the depth from the current observeOnStrategy, so replacing that strategy changes
        // the depth that new promises start with.
        this(promiseDescriber, observeOnStrategy.getMaximumAllowedQueueDepth());
    }

    // Wraps the single in a promise; cancelling the subscription rejects the promise with a cancelled error if it has not completed yet.
    @Nonnull
    private static <T> SCRATCHPromise<T> from(SCRATCHObservable.SCRATCHSingle<T> single, @Nullable SCRATCHSubscriptionManager cancelableBag, PromiseDescriber describer) {
        final SCRATCHPromise<T> result = new SCRATCHPromise<>(describer);

        final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
        if (cancelableBag != null) {
            // The caller's bag owns the subscription, so cancelling the bag rejects this promise
            // with a cancelled error if it is still pending. With a null bag, the subscription is
            // only released by the promise settling.
            cancelableBag.add(subscriptionManager);
        }

        // Runs the result callbacks and the cancellation task below on one serial queue. The
        // isCancelled and isCompleted checks therefore run one after another and never interleave.
        final SCRATCHSerialQueue serialQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());
        final AtomicBoolean isCancelled = new AtomicBoolean();
        final AtomicBoolean isCompleted = new AtomicBoolean();
        single
                .observeOn(serialQueue)
                .subscribe(subscriptionManager, new SCRATCHConsumer<T>() {
                    @Override
                    public void accept(T value) {
                        if (!isCancelled.get()) {
                            // Set before dispatching. A cancellation task that runs later,
                            // including one set off by the cancel() call just below, then finds
                            // isCompleted true and does not reject with a cancelled error.
                            isCompleted.set(true);
                            result.dispatchSuccess(value);
                            subscriptionManager.cancel();
                        }
                    }
                }, new SCRATCHConsumer<SCRATCHOperationError>() {
                    @Override
                    public void accept(SCRATCHOperationError error) {
                        if (!isCancelled.get()) {
                            isCompleted.set(true);
                            result.dispatchError(error);
                            subscriptionManager.cancel();
                        }
                    }
                });

        // Runs when subscriptionManager is cancelled, for example through the cancelableBag passed
        // in. If the single has not settled yet, the promise is rejected with the shared
        // SCRATCHCancelledError. After that, isCancelled makes the callbacks above ignore any late
        // value or error.
        subscriptionManager.add(new SCRATCHCancelable() {
            @Override
            public void cancel() {
                serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        isCancelled.set(true);
                        if (!isCompleted.get()) {
                            result.dispatchError(SCRATCHCancelledError.sharedInstance());
                            subscriptionManager.cancel();
                        }
                    }
                });
            }
        });

        return result;
    }

    /**
     * Runs the consumer when this promise resolves.
     *
     * Errors are passed on unchanged to the returned promise.
     *
     * @param onSuccess the block which will receive the objects emitted by the Promise
     * @return a new promise resolving or rejecting like this promise.
     */
    @Nonnull
    public SCRATCHPromise<T> onSuccess(SCRATCHConsumer<T> onSuccess) {
        // "---" marks the side that has no callback in the description.
        return thenWithDescriber(onSuccess, NO_ERROR_CONSUMER, new DescribeThenReturn<>(this, "onSuccess", SCRATCHObservable.cleanFunctionName(onSuccess.toString()), "---"));
    }

    /**
     * Subscribes the callback function to the onSuccess of the current SCRATCHPromise and
     * returns a promise settled by the SCRATCHPromise returned by the callback function.
     *
     * In case of rejection it returns a rejected promise with error emitted by
     * this SCRATCHPromise failure.
     *
     * @param onSuccess the callback function to apply on success. This function should return a SCRATCHPromise,
     *                  this returned SCRATCHPromise will be the one dispatched
     * @param <U> the type of the mapped result.
     * @return a Promise resolving or rejecting with the SCRATCHPromise returned by the onSuccess function.
     */
    @Nonnull
    public <U> SCRATCHPromise<U> onSuccessReturn(SCRATCHFunction<T, SCRATCHPromise<U>> onSuccess) {
        // Errors skip the callback and pass through as a new rejected promise carrying the same
        // error.
        return thenReturnWithDescriber(onSuccess, new NoOpRejectedFunction<U>(), new DescribeThenReturn<>(this, "onSuccessReturn", SCRATCHObservable.cleanFunctionName(onSuccess.toString()), "---"));
    }

    /**
     * Subscribe the onError callback function to the errors dispatched by this promise.
     *
     * @param onError the callback function to apply on error
     * @return a new promise resolving or rejecting like this promise.
     */
    @Nonnull
    public SCRATCHPromise<T> onError(SCRATCHConsumer<SCRATCHOperationError> onError) {
        return thenWithDescriber(new NoOpConsumer<T>(), onError, new DescribeThenReturn<>(this, "onError", "---", SCRATCHObservable.cleanFunctionName(onError.toString())));
    }

    /**
     * Subscribes the callback function to the onError of the current SCRATCHPromise and
     * returns a promise settled by the SCRATCHPromise returned by the callback function.
     *
     * In case of success it returns a resolved promise with elements emitted by this SCRATCHPromise.
     *
     * @param onError the callback function to apply on error. This function should return a SCRATCHPromise,
     *                  this returned SCRATCHPromise will be the one dispatched
     * @return a Promise resolving or rejecting with the SCRATCHPromise returned by the onError function.
     */
    @Nonnull
    public SCRATCHPromise<T> onErrorReturn(SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<T>> onError) {
        // Successes skip the callback and pass through as a new resolved promise carrying the same
        // value.
        return thenReturnWithDescriber(new NoOpResolvedFunction<T>(), onError, new DescribeThenReturn<>(this, "onErrorReturn", "---", SCRATCHObservable.cleanFunctionName(onError.toString())));
    }

    /**
     * Subscribes the onSuccess and onError callback function to the SCRATCHPromise.
     *
     * @param onSuccess callback function to apply on success
     * @param onError callback function to apply on error
     * @return a new promise resolving or rejecting like this promise.
     */
    @Nonnull
    public SCRATCHPromise<T> then(SCRATCHConsumer<T> onSuccess, SCRATCHConsumer<SCRATCHOperationError> onError) {
        return thenWithDescriber(onSuccess, onError,new DescribeThenReturn<>(this, "then", SCRATCHObservable.cleanFunctionName(onSuccess.toString()), SCRATCHObservable.cleanFunctionName(onError.toString())));
    }

    /**
     * Implementation of then with a describer for the promise returned.
     *
     * @param onSuccess callback function to apply on success
     * @param onError callback function to apply on error
     * @param describer describer of the returned promise
     * @return a new promise resolving or rejecting like this promise.
     */
    @Nonnull
    public SCRATCHPromise<T> thenWithDescriber(SCRATCHConsumer<T> onSuccess, SCRATCHConsumer<SCRATCHOperationError> onError, PromiseDescriber describer) {
        return thenReturnWithDescriber(new SCRATCHFunction<T, SCRATCHPromise<T>>() {
            @Override
            public SCRATCHPromise<T> apply(T input) {
                // The callback runs first, and then the outcome is re-wrapped unchanged. The
                // returned promise thus mirrors this one once onSuccess or onError has run.
                onSuccess.accept(input);
                return resolved(input);
            }
        }, new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<T>>() {
            @Override
            public SCRATCHPromise<T> apply(SCRATCHOperationError input) {
                onError.accept(input);
                // The error still propagates after onError runs, so onError cannot turn it into a
                // success. onErrorReturn is the way to recover from an error.
                return rejected(input);
            }
        }, describer);

    }

    /**
     * Subscribes the functions to the SCRATCHPromise and returns the according promise.
     *
     * @param onSuccess callback function to apply on success
     * @param onError callback function to apply on error
     * @return a promise settled by the promise returned by the called function.
     */
    @Nonnull
    public <U> SCRATCHPromise<U> thenReturn(SCRATCHFunction<T, SCRATCHPromise<U>> onSuccess, SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<U>> onError) {
        return thenReturnWithDescriber(onSuccess, onError, new DescribeThenReturn<>(this, "thenReturn", SCRATCHObservable.cleanFunctionName(onSuccess.toString()), SCRATCHObservable.cleanFunctionName(onError.toString())));
    }

    /**
     * Subscribes the functions to the SCRATCHPromise and returns the according promise.
     *
     * **Warning**: once {@code remainingAllowedQueueDepth} reaches 0, this promise is observed on the queue
     * given by observeOnStrategy before running the callbacks.
     *
     * @param onSuccess callback function to apply on success
     * @param onError callback function to apply on error
     * @param <U> the type of the mapped result.
     * @return a promise settled by the promise returned by the called function.
     */
    @Nonnull
    private <U> SCRATCHPromise<U> thenReturnWithDescriber(SCRATCHFunction<T, SCRATCHPromise<U>> onSuccess, SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<U>> onError, PromiseDescriber describer) {
        final SCRATCHPromise<U> returnPromise;
        // Holds both the subscription to this promise and the subscription to the promise returned
        // by the callback. It stays local and is never returned, so no caller can cancel either
        // subscription.
        final SCRATCHSubscriptionManager cancelableBag = new SCRATCHSubscriptionManager();
        final SCRATCHPromise<U> result;

        // Depth is counted down on this promise's own counter, so every call made on the same
        // promise uses it up, not only the next link. Starting at 10, a first then gives a child
        // with 9 and leaves this promise at 9, and a second then on the same promise gives a child
        // with 8. At 0 the child instead starts over at the strategy's maximum depth.
        if (remainingAllowedQueueDepth.get() == 0) {
            returnPromise = new SCRATCHPromise<>(describer);
        } else {
            returnPromise = new SCRATCHPromise<>(describer, remainingAllowedQueueDepth.decrementAndGet());
        }

        result = returnPromise;

        final SCRATCHConsumer<T> onSuccessConsumer = new SCRATCHConsumer<T>() {
            @Override
            public void accept(T value) {
                // The promise returned by onSuccess settles result. If that promise never settles,
                // neither does result.
                onSuccess
                        .apply(value)
                        .subscribe(cancelableBag, new SCRATCHConsumer<U>() {
                            @Override
                            public void accept(U resultValue) {
                                result.dispatchSuccess(resultValue);
                            }
                        }, new SCRATCHConsumer<SCRATCHOperationError>() {
                            @Override
                            public void accept(SCRATCHOperationError error) {
                                result.dispatchError(error);
                            }
                        });
            }
        };

        final SCRATCHConsumer<SCRATCHOperationError> onErrorConsumer = new SCRATCHConsumer<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError error) {
                onError
                        .apply(error)
                        .subscribe(cancelableBag, new SCRATCHConsumer<U>() {
                            @Override
                            public void accept(U value) {
                                result.dispatchSuccess(value);
                            }
                        }, new SCRATCHConsumer<SCRATCHOperationError>() {
                            @Override
                            public void accept(SCRATCHOperationError error) {
                                result.dispatchError(error);
                            }
                        });
            }
        };

        SCRATCHPromise<T> observable = this;
        // This check runs after the decrement above. A promise that was at 1 drops to 0 and is
        // already moved to the strategy's queue here, and so is any promise that was already at 0.
        if (remainingAllowedQueueDepth.get() <= 0) {
            observable = this.observeOn(observeOnStrategy.getQueueToObserveOn());
        }

        observable.subscribe(cancelableBag, onSuccessConsumer, onErrorConsumer);

        return returnPromise;
    }

    /**
     * Subscribe an action that will be run whether this promise is resolved or rejected.
     *
     * @param action the action to run on termination
     * @return a new promise resolving or rejecting like this promise.
     */
    @Nonnull
    public SCRATCHPromise<T> onSettled(SCRATCHAction action) {
        return thenWithDescriber(new SCRATCHConsumer<T>() {
            @Override
            public void accept(T value) {
                // Runs on both outcomes, and the value or error then passes through unchanged.
                action.run();
            }
        }, new SCRATCHConsumer<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError error) {
                action.run();
            }
        }, new OnSettledDescriber<>(this, "onSettled", "action", SCRATCHObservable.cleanFunctionName(action.toString())));
    }

    /**
     * Subscribe with a SCRATCHSupplier that will run and return a Promise
     * whether this promise is resolved or rejected.
     * If the supplied Promise is rejected, the returned promise will be rejected too with the same error.
     *
     * @param promiseAction the supplier to run on onSettled
     * @param <U> the type of the returned promise
     * @return a Promise resolving or rejecting with the returned promise of the onSettled SCRATCHSupplier.
     */
    @Nonnull
    public <U> SCRATCHPromise<U> onSettledReturn(SCRATCHSupplier<SCRATCHPromise<U>> promiseAction) {
        // Both the value and the error of this promise are discarded. The returned promise follows
        // only the supplier's promise, so an upstream rejection becomes a success if that promise
        // resolves.
        return thenReturnWithDescriber(new SCRATCHFunction<T, SCRATCHPromise<U>>() {
            @Override
            public SCRATCHPromise<U> apply(T input) {
                return promiseAction.get();
            }
        }, new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<U>>() {
            @Override
            public SCRATCHPromise<U> apply(SCRATCHOperationError input) {
                return promiseAction.get();
            }
        }, new OnSettledDescriber<>(this, "onSettledReturn", "supplier", SCRATCHObservable.cleanFunctionName(promiseAction.toString())));
    }

    /**
     * Dispatches the given value to the observers of this promise and marks the promise as terminated.
     *
     * If the SCRATCHPromise has already terminated with an error or a result, alreadyCompletedStrategy is executed instead.
     *
     * @param result the result to dispatch.
     */
    protected void dispatchSuccess(final T result) {
        // compareAndSet lets only the first call to dispatchSuccess or dispatchError through. Any
        // later call goes to alreadyCompletedStrategy, which by default is
        // SCRATCHPromiseThrowExceptionWhenAlreadyCompleted. Building the message calls describe(),
        // which walks the whole upstream chain.
        if (!isCompleted.compareAndSet(false, true)) {
            alreadyCompletedStrategy.execute("Promise already completed.\nCompletion: " + String.valueOf(observableResult.completion) + "\nPromise: " + this.describe());
        } else if (!isCancelled.get()) {
            // The value goes out first and completion second, so subscribers receive the value
            // before the single is marked completed.
            observableResult.notifyEvent(result);
            observableResult.dispatchOnCompleted();
        }
    }

    /**
     * Dispatches the given error to the observers of this promise and marks the promise as terminated.
     *
     * If the SCRATCHPromise has already terminated with an error or a result, alreadyCompletedStrategy is executed instead.
     *
     * @param throwable the error to dispatch.
     */
    protected void dispatchError(final SCRATCHOperationError throwable) {
        if (!isCompleted.compareAndSet(false, true)) {
            alreadyCompletedStrategy.execute("Promise is already completed.\nCompletion: " + String.valueOf(observableResult.completion) + "\nPromise: " + this.describe());
        } else {
            observableResult.dispatchOnError(throwable);
        }
    }

    @Nonnull
    @Override
    public SCRATCHObservable.Token subscribe(SCRATCHObservable.Callback<T> callback) {
        return this.observableResult.subscribe(callback);
    }

    @Override
    public void cleanup() {
        this.observableResult.cleanup();
    }

    @Nonnull
    @Override
    public SCRATCHObservable.Token subscribe(SCRATCHObservable.Callback<T> callback, SCRATCHDispatchQueue queue) {
        return this.observableResult.observeOn(queue).subscribe(callback);
    }

    @Override
    protected void doDescribe(SCRATCHMutableJsonNode copy) {
        copy.setString("name", this.name);
        copy.setJsonNode("observableResult", observableResult.describe());
    }

    // overrides

    @Nonnull
    @Override
    public SCRATCHPromise<T> observeOn(@Nonnull SCRATCHExecutionQueue executionQueue) {
        // These overrides wrap the base-class result back into a promise through from(), so
        // chaining keeps the promise type. The new promise starts at full queue depth and has no
        // cancel bag.
        return from(super.observeOn(executionQueue), null, new DescribeObserveOn<T>(this, executionQueue.toString()));
    }

    @Nonnull
    @Override
    public <R> SCRATCHPromise<R> map(@Nonnull SCRATCHFunction<? super T, ? extends R> f) {
        return from(super.map(f), null, new DescribeMap<T>(this, SCRATCHObservable.cleanFunctionName(f.toString())));
    }

    @Nonnull
    @Override
    public SCRATCHPromise<T> describeWith(@Nonnull SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describer) {
        return from(super.describeWith(describer), null, new DescribeOverrideWithFunction<T>(this, describer));
    }

    @Nonnull
    @Override
    public SCRATCHJsonNode describe() {
        final SCRATCHMutableJsonNode copy = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        // Each describer calls describe() on its upstream promise. The result therefore nests the
        // whole chain back to its source, and its size grows with the chain's length.
        promiseDescriber.doDescribe(this, copy);
        return copy;
    }

    /**
     * Describe method for a Promise built directly from a Single.
     *
     * @param single the single.
     * @return The describer used by the Promise.
     */
    private static PromiseDescriber describeFromSingle(SCRATCHObservable.SCRATCHSingle<?> single) {
        return new PromiseDescriber() {
            @Override
            public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode root) {
                root.setString("name", "SCRATCHPromise.fromSingle");
                // Until the promise settles, completion and the last result are both written as
                // the string "null".
                root.setString("completion", "" + String.valueOf(promise.observableResult.completion));
                root.setString("resolvedValue", "" + String.valueOf(promise.observableResult.getLastResult()));
                root.setJsonNode("upstream", single.describe());
            }
        };
    }

    /**
     * Function interface responsible for describe a promise automatically
     */
    interface PromiseDescriber {
        /**
         * Write information for a particular instance of a Promise
         *
         * @param promise the promise for which we describe.
         * @param dest the destination json node.
         */
        void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode dest);
    }

    // implementation of the custom describer.

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class PromiseDescriberForInnerObservable<T> implements SCRATCHObservableImpl.ObservableDescriber {
        private final SCRATCHWeakReference<SCRATCHPromise<T>> weakParent;
        private final PromiseDescriber promiseDescriber;

        /**
         * The parent owns observableResult, which holds this describer. The weak reference keeps
         * this from forming a cycle of promise, subject, describer and back to the promise.
         * Reference counting, as in the Objective-C translation, would never free such a cycle.
         */
        public PromiseDescriberForInnerObservable(SCRATCHPromise<T> parent, PromiseDescriber promiseDescriber) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
            this.promiseDescriber = promiseDescriber;
        }

        @Override
        public void doDescribe(SCRATCHMutableJsonNode dest) {
            final SCRATCHPromise<T> parent = weakParent.get();
            // Once the parent is gone, nothing is written.
            if (parent != null) {
                promiseDescriber.doDescribe(parent, dest);
            }
        }
    }

    private static class DescribeOverrideWithFunction<T> implements PromiseDescriber {
        private SCRATCHPromise<T> upstreamPromise;
        private SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describeFunction;

        public DescribeOverrideWithFunction(SCRATCHPromise upstreamPromise, SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describer) {
            this.upstreamPromise = upstreamPromise;
            this.describeFunction = describer;
        }

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode copy) {
            copy.setJsonNode("descriptionOverride", describeFunction.apply(upstreamPromise));
        }
    }

    private static class DescribeObserveOn<T> implements PromiseDescriber {
        private SCRATCHPromise<T> upstreamPromise;
        private String queueId;

        public DescribeObserveOn(SCRATCHPromise<T> upstreamPromise, String queueId) {
            this.upstreamPromise = upstreamPromise;
            this.queueId = queueId;
        }

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode root) {
            root.setString("name", "SCRATCHPromise.observeOn");
            root.setString("observeOnQueue", queueId);
            root.setString("completion", "" + String.valueOf(promise.observableResult.completion));
            root.setString("resolvedValue", "" + String.valueOf(promise.observableResult.getLastResult()));
            root.setJsonNode("upstreamPromise", upstreamPromise.describe());
        }
    }

    private static class DescribeMap<T> implements PromiseDescriber {
        private SCRATCHPromise<T> upstreamPromise;
        private String functionId;

        public DescribeMap(SCRATCHPromise<T> upstreamPromise, String functionId) {
            this.upstreamPromise = upstreamPromise;
            this.functionId = functionId;
        }

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode root) {
            root.setString("name", "SCRATCHPromise.map");
            root.setString("mapFunction", functionId);
            root.setString("completion", "" + String.valueOf(promise.observableResult.completion));
            root.setString("resolvedValue", "" + String.valueOf(promise.observableResult.getLastResult()));
            root.setJsonNode("upstreamPromise", upstreamPromise.describe());
        }
    }

    private static class OnSettledDescriber<T> implements PromiseDescriber {
        private final SCRATCHPromise<T> upstreamPromise;
        private final String name;
        private final String consumerType;
        private final String consumerDescription;

        public OnSettledDescriber(SCRATCHPromise<T> upstreamPromise, String name, String consumerType, String consumerDescription) {
            this.upstreamPromise = upstreamPromise;
            this.name = name;
            this.consumerType = consumerType;
            this.consumerDescription = consumerDescription;
        }

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode root) {
            root.setString("name", "SCRATCHPromise." + name);
            root.setString(consumerType, consumerDescription);
            root.setString("completion", "" + String.valueOf(promise.observableResult.completion));
            root.setString("resolvedValue", "" + String.valueOf(promise.observableResult.getLastResult()));
            root.setJsonNode("upstreamPromise", upstreamPromise.describe());
        }
    }

    private static class DescribeThenReturn<T> implements PromiseDescriber {
        private final SCRATCHPromise<T> upstreamPromise;
        private final String name;
        private final String onSuccessId;
        private final String onErrorId;

        public DescribeThenReturn(SCRATCHPromise<T> upstreamPromise, String name, String onSuccessId, String onErrorId) {
            this.upstreamPromise = upstreamPromise;
            this.name = name;
            this.onSuccessId = onSuccessId;
            this.onErrorId = onErrorId;
        }

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode root) {
            root.setString("name", "SCRATCHPromise." + name);
            root.setString("onSuccess", onSuccessId);
            root.setString("onError", onErrorId);
            root.setString("completion", "" + String.valueOf(promise.observableResult.completion));
            root.setString("resolvedValue", "" + String.valueOf(promise.observableResult.getLastResult()));
            root.setJsonNode("upstreamPromise", upstreamPromise.describe());
        }
    }

    private static class DescribeRejected<T> implements PromiseDescriber {
        private SCRATCHOperationError error;

        public DescribeRejected(SCRATCHOperationError error) {
            this.error = error;
        }

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode root) {
            root.setString("name", "SCRATCHPromise.rejected");
            root.setString("error", error.toString());
        }
    }

    private static class DescribeResolved<T> implements PromiseDescriber {
        private T value;

        public DescribeResolved(T value) {
            this.value = value;
        }

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode root) {
            root.setString("name", "SCRATCHPromise.resolved");
            // value must be non-null here, because toString() is called on it whenever the promise
            // is described.
            root.setString("resolvedValue", value.toString());
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class NoOpRejectedFunction<T> implements SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<T>> {

        @Override
        public SCRATCHPromise<T> apply(SCRATCHOperationError input) {
            return rejected(input);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class NoOpResolvedFunction<T> implements SCRATCHFunction<T, SCRATCHPromise<T>> {
        @Override
        public SCRATCHPromise<T> apply(T input) {
            return resolved(input);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class NoOpConsumer<T> implements SCRATCHConsumer<T> {
        @Override
        public void accept(T value) {

        }
    }
}
