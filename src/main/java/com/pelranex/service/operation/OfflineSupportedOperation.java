/*
 * Chooses between two interchangeable operations at run time, based on connection state. It reads
 * the first connection type reported and starts the offline operation when there is no internet,
 * the online one otherwise. The chosen operation's finish result is passed through unchanged, and
 * the operation not chosen is never started. The chosen operation and its finish subscription are
 * both added to the subscriptionManager.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;

public class OfflineSupportedOperation<T> extends SCRATCHShallowOperation<T> {
    private static final String TAG = OfflineSupportedOperation.class.getName();

    private final SCRATCHOperation<T> onlineOperation;
    private final SCRATCHOperation<T> offlineOperation;
    private final SCRATCHConnectivityService connectivityService;

    public OfflineSupportedOperation(SCRATCHOperation<T> onlineOperation, SCRATCHOperation<T> offlineOperation, SCRATCHConnectivityService connectivityService) {
        this.onlineOperation = onlineOperation;
        this.offlineOperation = offlineOperation;
        this.connectivityService = connectivityService;
    }

    @Override
    public void start() {
        subscriptionManager.add(connectivityService.getConnectionTypeObservable().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, OfflineSupportedOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHConnectivityService.ConnectionType connectionType, final OfflineSupportedOperation operation) {
                final SCRATCHOperation<T> operationToUse;

                // Only NO_INTERNET selects the offline path; every other connection type is
                // treated as online.
                if (connectionType == SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                    SCRATCHLogger.d(TAG, "No internet connection available. Starting offline operation...");
                    operationToUse = operation.offlineOperation;
                } else {
                    operationToUse = operation.onlineOperation;
                }

                // Registering the child operation with the subscriptionManager ties it to this
                // operation's lifetime, alongside its finish subscription.
                operation.subscriptionManager.add(operationToUse);
                operation.subscriptionManager.add(operationToUse.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<T>, OfflineSupportedOperation>(operation) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<T> result, OfflineSupportedOperation operation) {
                        // Success and error both pass through as the same result object.
                        operation.dispatchResult(result);
                    }
                }));
                // The child is started only after the finish subscription is in place, so the
                // listener is already attached when the child runs.
                operationToUse.start();
            }
        }));
    }
}
