/*
 * Decides retries for failed operations. handleErrors either dispatches the errors at once and
 * returns null, or returns a PendingRetry that waits for the first connection type other than
 * NO_INTERNET and then starts a timer whose completion calls decision.retry(). The result
 * dispatcher keeps the returned PendingRetry, so cancelling the operation stops both the wait and
 * the timer.
 */
package com.dralanor.scratch.core.operation.errorhandling;

import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService.ConnectionType;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallback;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Retries a request that got no response (error code 0) or a server error (5xx), up to
 * maxRetryCount times: it first waits until the device is connected, then for a delay that
 * doubles at each attempt (1 s, 2 s, 4 s, ...). Any other error is dispatched at once.
 */
public class SCRATCHRetryAfterDelayWithConnectivityErrorHandlingStrategy implements SCRATCHErrorHandlingStrategy {
    static final long FIRST_DELAY_IN_MILLISECONDS = 1000;

    private final int maxRetryCount;
    private final SCRATCHTimer.Factory timerFactory;
    private final SCRATCHObservable<ConnectionType> connectionTypeObservable;

    public SCRATCHRetryAfterDelayWithConnectivityErrorHandlingStrategy(int maxRetryCount, @Nonnull SCRATCHTimer.Factory timerFactory, @Nonnull SCRATCHObservable<ConnectionType> connectionTypeObservable) {
        this.maxRetryCount = maxRetryCount;
        this.timerFactory = timerFactory;
        this.connectionTypeObservable = connectionTypeObservable;
    }

    @Nullable
    @Override
    public SCRATCHCancelable handleErrors(@Nonnull List<SCRATCHOperationError> errors, final int failedAttempts, @Nonnull final Decision decision) {
        // failedAttempts counts from 1, so with maxRetryCount 3, failures 1 to 3 are retried and
        // the fourth is dispatched, four attempts in all; with maxRetryCount 0 it never retries.
        if (failedAttempts > maxRetryCount || !isRetryable(errors)) {
            decision.dispatchErrors();
            return null;
        }

        final PendingRetry pendingRetry = new PendingRetry();
        // Because of the filter and first(), only the first connected event counts, and later
        // changes of connection type are ignored.
        pendingRetry.connectedToken = connectionTypeObservable
                .filter(new SCRATCHFilter<ConnectionType>() {
                    @Override
                    public boolean passesFilter(ConnectionType connectionType) {
                        return connectionType != ConnectionType.NO_INTERNET;
                    }
                })
                .first()
                .subscribe(new SCRATCHObservable.Callback<ConnectionType>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, ConnectionType connectionType) {
                        // The delay is 1000 ms shifted left by failedAttempts - 1: attempt 1 waits
                        // 1000 ms, attempt 2 waits 2000 ms and attempt 3 waits 4000 ms.
                        pendingRetry.startTimer(timerFactory.createNew(), FIRST_DELAY_IN_MILLISECONDS << (failedAttempts - 1), decision);
                    }
                });
        return pendingRetry;
    }

    private static boolean isRetryable(List<SCRATCHOperationError> errors) {
        for (SCRATCHOperationError error : errors) {
            int code = error.getCode();
            // One qualifying error is enough to retry the whole list. Code 0 and codes 500 to 599
            // qualify, and an empty list is not retryable.
            if (code == 0 || (code >= 500 && code < 600)) {
                return true;
            }
        }
        return false;
    }

    private static class PendingRetry implements SCRATCHCancelable {
        private SCRATCHObservable.Token connectedToken;
        private SCRATCHTimer timer;
        private boolean cancelled;

        synchronized void startTimer(SCRATCHTimer newTimer, long delayInMilliseconds, final Decision decision) {
            // Both checks run under the same lock as cancel(). A retry cancelled before its timer
            // starts never schedules, and a second call cannot replace a running timer.
            if (cancelled || timer != null) {
                return;
            }
            timer = newTimer;
            timer.schedule(new SCRATCHTimerCallback() {
                @Override
                public void onTimeCompletion() {
                    decision.retry();
                }
            }, delayInMilliseconds);
        }

        @Override
        public synchronized void cancel() {
            cancelled = true;
            SCRATCHCancelableUtil.safeCancel(connectedToken);
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
