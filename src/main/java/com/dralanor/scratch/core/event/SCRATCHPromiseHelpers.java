/*
 * Bridges operations and promises in both directions. The start helpers build a promise on an
 * operation's finish event and then call start. The promise maps the first result to one of three
 * outcomes: a resolved value, a rejection with the first error, or a cancellation rejection when
 * the result neither succeeded nor carries errors. forwardPromiseToShallowOperation goes the other
 * way and replays a promise's outcome as a result dispatched on a shallow operation. When a
 * subscription manager is given, the operation or destination is registered with it, and the
 * promise subscription is made through it.
 */
package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.operation.SCRATCHCancelledError;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.Collections;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHPromiseHelpers {
    @ObjectiveCName("forwardPromise:toShallowOperation:using:")
    public static <T> void forwardPromiseToShallowOperation(final SCRATCHPromise<T> promise, final SCRATCHShallowOperation<T> destination, final SCRATCHSubscriptionManager subscriptionManager) {
        // Each promise outcome becomes exactly one dispatched result. A resolved value is wrapped
        // as a successful response; a rejection becomes a response holding that single error.
        promise.subscribe(subscriptionManager, new SCRATCHConsumer<T>() {
            @Override
            public void accept(T value) {
                destination.dispatchResult(SCRATCHOperationResultResponse.createSuccessful(value));
            }
        }, new SCRATCHConsumer<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError error) {
                // initializeWithErrors takes a collection, so the lone rejection error is wrapped
                // in a one-element list.
                SCRATCHOperationResultResponse<T> result = new SCRATCHOperationResultResponse<T>();
                result.initializeWithErrors(Collections.singletonList(error));

                destination.dispatchResult(result);
            }
        });

        // The destination is registered with the same manager that owns the promise subscription,
        // so both are handled by that manager.
        subscriptionManager.add(destination);
    }

    @ObjectiveCName("startOperationAndGetPromise:")
    public static <T> SCRATCHPromise<T> startOperationAndGetPromise(SCRATCHOperation<T> operation) {
        // A null manager selects the fromSingle overload that takes no manager. The promise is
        // built on the finish event before start is called, so its chain is in place before the
        // operation can finish.
        SCRATCHPromise<T> promise = promiseFromFirstOperationResult(operation.didFinishEvent(), null);
        operation.start();
        return promise;
    }

    @ObjectiveCName("startOperationAndGetPromise:using:")
    public static <T> SCRATCHPromise<T> startOperationAndGetPromise(SCRATCHOperation<T> operation, SCRATCHSubscriptionManager subscriptionManager) {
        // The operation is added to the manager before its promise is built and before it is
        // started.
        subscriptionManager.add(operation);

        SCRATCHPromise<T> promise = promiseFromFirstOperationResult(operation.didFinishEvent(), subscriptionManager);
        operation.start();
        return promise;
    }

    @ObjectiveCName("startNoContentOperationAndGetPromise:")
    public static SCRATCHPromise<SCRATCHNoContent> startNoContentOperationAndGetPromise(SCRATCHOperation<SCRATCHNoContent> operation) {
        // This follows the same order as the generic helper, but uses the no-content mapping,
        // which ignores the success value.
        SCRATCHPromise<SCRATCHNoContent> promise = promiseFromNoContentFirstOperationResult(operation.didFinishEvent(), null);
        operation.start();
        return promise;
    }

    @ObjectiveCName("startNoContentOperationAndGetPromise:using:")
    public static SCRATCHPromise<SCRATCHNoContent> startNoContentOperationAndGetPromise(SCRATCHOperation<SCRATCHNoContent> operation, SCRATCHSubscriptionManager subscriptionManager) {
        subscriptionManager.add(operation);

        SCRATCHPromise<SCRATCHNoContent> promise = promiseFromNoContentFirstOperationResult(operation.didFinishEvent(), subscriptionManager);
        operation.start();
        return promise;
    }

    @ObjectiveCName("fromFirstOperationResult:using:")
    public static <T> SCRATCHPromise<T> promiseFromFirstOperationResult(final SCRATCHObservable<SCRATCHOperationResult<T>> publisher, @Nullable SCRATCHSubscriptionManager subscriptionManager) {
        // Only the first result emitted by the publisher is used, because of first(). For example,
        // a successful result holding 7 resolves with 7, and a failed result with errors [E1, E2]
        // rejects with E1. A result with neither success nor errors rejects with the shared
        // cancelled error.
        return (subscriptionManager != null ? SCRATCHPromise.fromSingle(publisher.first(), subscriptionManager) : SCRATCHPromise.fromSingle(publisher.first())).onSuccessReturn(new SCRATCHFunction<SCRATCHOperationResult<T>, SCRATCHPromise<T>>() {
            @Override
            public SCRATCHPromise<T> apply(SCRATCHOperationResult<T> result) {
                if (result.isSuccess()) {
                    return SCRATCHPromise.resolved(result.getSuccessValue());
                } else if (result.hasErrors()) {
                    return SCRATCHPromise.rejected(SCRATCHCollectionUtils.first(result.getErrors()));
                }
                else {
                    return SCRATCHPromise.<T>rejected(SCRATCHCancelledError.sharedInstance());
                }
            }
        });
    }

    @ObjectiveCName("fromFirstNoContentOperationResult:using:")
    public static SCRATCHPromise<SCRATCHNoContent> promiseFromNoContentFirstOperationResult(SCRATCHObservable<SCRATCHOperationResult<SCRATCHNoContent>> publisher, @Nullable SCRATCHSubscriptionManager subscriptionManager) {
        return (subscriptionManager != null ? SCRATCHPromise.fromSingle(publisher.first(), subscriptionManager) : SCRATCHPromise.fromSingle(publisher.first())).onSuccessReturn(new SCRATCHFunction<SCRATCHOperationResult<SCRATCHNoContent>, SCRATCHPromise<SCRATCHNoContent>>() {
            @Override
            public SCRATCHPromise<SCRATCHNoContent> apply(SCRATCHOperationResult<SCRATCHNoContent> result) {
                if (result.isSuccess()) {
                    // On success, the result's value is not read. The promise instead resolves
                    // from the justNoContent single.
                    return SCRATCHPromise.fromSingle(SCRATCHObservables.justNoContent());
                } else if (result.hasErrors()) {
                    return SCRATCHPromise.rejected(SCRATCHCollectionUtils.first(result.getErrors()));
                }
                else {
                    return SCRATCHPromise.<SCRATCHNoContent>rejected(SCRATCHCancelledError.sharedInstance());
                }
            }
        });
    }
}
