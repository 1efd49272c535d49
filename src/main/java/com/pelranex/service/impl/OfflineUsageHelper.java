/*
 * Calls a listener once after the app has spent five seconds in the foreground with no
 * reachability, and arms itself again after the app goes to the background. Each reachability or
 * application-state event stores the latest value and queues a background task. Under a lock on
 * the helper, that task starts, keeps or cancels a single timer. When the timer fires the
 * conditions are checked again, so a loss of connection that ends before then does not trigger.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallback;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;

import javax.annotation.Nonnull;

public class OfflineUsageHelper {
    private static final String TAG = OfflineUsageHelper.class.getName();

    /**
     * Milliseconds between the conditions first being met and the recheck that may trigger.
     */
    private static final long DELAY_TO_TRIGGER = 5000L;

    public interface Listener {

        void onTriggerOfflineUsage();
    }

    @Nonnull
    private SCRATCHOperationQueue operationQueue;

    @Nonnull
    private SCRATCHTimer.Factory timerFactory;

    private Listener listener;
    
    /**
     * Null until the first reachability event, which keeps conditionsAreMet false.
     */
    private ReachabilityStateViewData currentReachability;
    private SCRATCHApplicationState.State currentState;
    private SCRATCHTimer timer;
    /**
     * Set after the listener runs and reset only by an event seen while in the background, so a
     * long offline stretch triggers once.
     */
    private boolean offlineUsageTriggered;

    public OfflineUsageHelper(@Nonnull SCRATCHTimer.Factory timerFactory, @Nonnull SCRATCHOperationQueue operationQueue) {
        this.timerFactory = timerFactory;
        this.operationQueue = operationQueue;
    }

    /**
     * Nothing can trigger before this is called; the listener is stored before subscribing.
     */
    public void registerOfflineUsage(ConnectivityController connectivityController, SCRATCHApplicationState applicationState,
                                     Listener listener) {
        this.listener = listener;

        connectivityController.getReachabilityStateObservable().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ReachabilityStateViewData>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<ReachabilityStateViewData> viewData) {
                currentReachability = viewData.getResult();
                checkConditionsMet();
            }
        });

        applicationState.getStateChangedObservable().subscribe(new SCRATCHObservable.Callback<SCRATCHApplicationState.State>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHApplicationState.State state) {
                currentState = state;
                checkConditionsMet();
            }
        });
    }

    private void checkConditionsMet() {
        operationQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.BACKGROUND) {
            @Override
            public void run() {
                synchronized (OfflineUsageHelper.this) {
                    if (conditionsAreMet()) {
                        SCRATCHLogger.d(TAG, "Conditions are met to trigger an offline usage. Starting timer.");

                        // While a timer runs, further events that still meet the conditions leave
                        // it alone, so the 5000 ms wait counts from the first such event.
                        if (timer == null) {
                            // Conditions were just met - create a timer and check the conditions again when it elapses
                            timer = timerFactory.createNew();
                            timer.schedule(new SCRATCHTimerCallback() {
                                @Override
                                public void onTimeCompletion() {
                                    // If the conditions have lapsed by expiry, nothing fires and
                                    // the timer is only cleared.
                                    if (conditionsAreMet()) {
                                        SCRATCHLogger.d(TAG, "Triggering offline usage.");

                                        listener.onTriggerOfflineUsage();

                                        offlineUsageTriggered = true;
                                    }

                                    // Cleared in both cases, so the next event that meets the
                                    // conditions can start a fresh timer.
                                    timer = null;
                                }
                            }, DELAY_TO_TRIGGER);
                        }
                    } else {
                        SCRATCHLogger.d(TAG, "Conditions are not met to trigger an offline usage.");

                        // Current conditions were not met; if a timer was running, abort it
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }

                        // After a trigger, the flag alone keeps the conditions unmet, so this
                        // branch runs for every later event. For example, going offline in the
                        // foreground fires once; after a trip to the background, being offline in
                        // the foreground starts a new 5000 ms wait.
                        if (currentState == SCRATCHApplicationState.State.BACKGROUND) {
                            // Reset flag when app goes into the background, to get back to initial state
                            offlineUsageTriggered = false;
                        }
                    }
                }
            }
        });

    }

    private boolean conditionsAreMet() {
        // All four must hold: reachability is known, it reports unreachable, the app is in the
        // foreground, and nothing has triggered since the last background event.
        return currentReachability != null &&
                !currentReachability.isReachable() &&
                currentState == SCRATCHApplicationState.State.FOREGROUND &&
                !offlineUsageTriggered;
    }

}
