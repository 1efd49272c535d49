/*
 * Runs another operation only when the user is logged in. start reads the first authentication
 * state from ApplicationContext. When the state is logged_in, the wrapped operation is started and
 * its result becomes this operation's result. Otherwise the wrapped operation is never started and
 * this operation fails with a SCRATCHError. forwardPromiseToShallowOperation carries both outcomes
 * back to this operation.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;

public class UserLoggedInRestrictedOperation<T> extends SCRATCHShallowOperation<T> {
    private static final String TAG = UserLoggedInRestrictedOperation.class.getName();

    private final SCRATCHOperation<T> operation;
    private final ApplicationContext applicationContext;

    public UserLoggedInRestrictedOperation(SCRATCHOperation<T> operation, ApplicationContext applicationContext) {
        this.operation = operation;
        this.applicationContext = applicationContext;
    }

    @Override
    public void start() {
        // Only the state at start time is checked, so logging in afterwards does not retry the
        // operation.
        SCRATCHPromise<T> promise = SCRATCHPromise.fromSingle(applicationContext.getAuthenticationStateObservable().first()).onSuccessReturn(executeIfLoggedIn());

        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(promise, this, subscriptionManager);
    }

    private SCRATCHFunction<AuthenticationState, SCRATCHPromise<T>> executeIfLoggedIn() {
        return new SCRATCHFunction<AuthenticationState, SCRATCHPromise<T>>() {
            @Override
            public SCRATCHPromise<T> apply(AuthenticationState authenticationState) {
                // Every state other than logged_in is refused, not only the anonymous one named in
                // the log.
                if (authenticationState == AuthenticationState.logged_in) {
                    return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation, subscriptionManager);
                } else {
                    SCRATCHLogger.e(TAG, "Trying to execute restricted operation " + operation + " while being anonymous.");
                    // The caller receives this message as the failure, and the wrapped operation
                    // is left unstarted.
                    return SCRATCHPromise.rejected(new SCRATCHError(0, "User needs to be logged in to use this feature"));
                }
            }
        };
    }
}
