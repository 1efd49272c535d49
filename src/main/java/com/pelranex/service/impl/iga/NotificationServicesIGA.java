/*
 * Keeps the device push token and passes notification work to two providers. Token registration
 * and unregistration go to both the Overture and Carma providers. Segment change requests are
 * split between the Overture provider (Orders), the stamps service (Stamps) and the Carma
 * provider. The token methods only set a pending flag, then subscribe to the Carma user and
 * connection type together; once the connection is not NO_INTERNET,
 * performAwaitingConnectivityTasks runs the flagged calls. The token and both flags are state
 * shared by every path, and nothing is sent to a provider while the token is null.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.NotificationSegmentType;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.controller.viewdata.impl.NotificationSegmentsChangeRequestImpl;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.DevicePushToken;
import com.pelranex.service.NotificationServiceCarmaProvider;
import com.pelranex.service.NotificationsService;
import com.pelranex.service.StampsNotificationService;

public class NotificationServicesIGA implements NotificationsService {

    private final NotificationServiceOvertureProvider overtureProvider;
    private final NotificationServiceCarmaProvider carmaProvider;
    private final SCRATCHConnectivityService connectivityService;
    private final ApplicationContext applicationContext;
    private final StampsNotificationService stampsNotificationService;
    /**
     * Last token passed to registerToken; unregisterToken leaves it set, so a later
     * refreshTokenRegistration registers the same token again.
     */
    private DevicePushToken currentToken;
    /**
     * At most one pending flag is true, because each request method sets one and clears the other;
     * so if register and then unregister arrive while offline, only the unregistration runs.
     */
    private boolean needsTokenRegistrationCall = false;
    private boolean needsTokenUnregistrationCall = false;

    NotificationServicesIGA(NotificationServiceOvertureProvider overtureProvider, NotificationServiceCarmaProvider carmaProvider, SCRATCHConnectivityService connectivityService,
                            ApplicationContext applicationContext, StampsNotificationService stampsNotificationService) {
        this.overtureProvider = overtureProvider;
        this.carmaProvider = carmaProvider;
        this.connectivityService = connectivityService;
        this.applicationContext = applicationContext;
        this.stampsNotificationService = stampsNotificationService;
    }

    @Override
    public void registerToken(DevicePushToken token) {
        currentToken = token;
        refreshTokenRegistration();
    }

    @Override
    public void refreshTokenRegistration() {
        // With no token there is nothing to register, so the call returns before any subscription
        // is made.
        if (currentToken == null) {
            return;
        }

        needsTokenRegistrationCall = true;
        needsTokenUnregistrationCall = false;
        performTokenOperationsWhenReady();
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> performChangeRequest(NotificationSegmentsChangeRequest request) {
        SCRATCHObservableImpl<SCRATCHOperationResult<CarmaUser>> observable = new SCRATCHObservableImpl<>(true);

        if (currentToken == null) {
            // Error code 1 means no token is held, and no provider or stamps call is made.
            return getNotifiedObservableWithError(observable, 1);
        }

        // The cast requires this implementation class (any other throws ClassCastException), and
        // the caller's request object is changed in place below.
        NotificationSegmentsChangeRequestImpl changeRequest = (NotificationSegmentsChangeRequestImpl) request;

        if (changeRequest.hasChangeRequestForSegmentType(NotificationSegmentType.Orders)) {
            overtureProvider.updateOrdersNotificationsSetting(changeRequest.newValueForSegmentType(NotificationSegmentType.Orders));
            // Orders is removed after it goes to the Overture provider, so the fill-in loop adds
            // it back with the Carma user's current Orders value, not the new one.
            changeRequest.removeChangeRequestForSegmentType(NotificationSegmentType.Orders);
        }

        if (changeRequest.hasChangeRequestForSegmentType(NotificationSegmentType.Stamps)) {
            // Stamps stays in the request, so its new value also reaches the Carma provider.
            stampsNotificationService.updateNotificationSetting(changeRequest.newValueForSegmentType(NotificationSegmentType.Stamps));
        }

        CarmaUser carmaUser = applicationContext.getCarmaUser();
        // Error code 2 covers a missing Carma user and a request left empty; a request holding
        // only Orders gets this error after the Overture setting was already sent.
        if (changeRequest.size() > 0 && carmaUser != null) {
            // Each segment type without a change gets the user's current state, so the Carma
            // provider receives a value for every type.
            for (NotificationSegmentType type : NotificationSegmentType.class.getEnumConstants()) {
                if (!changeRequest.hasChangeRequestForSegmentType(type)) {
                    changeRequest.addChange(type, carmaUser.isNotificationSegmentViewDataActivated(type));
                }
            }
        } else {
            return getNotifiedObservableWithError(observable, 2);
        }

        return carmaProvider.performChangeRequest(currentToken, changeRequest);
    }

    private SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> getNotifiedObservableWithError(SCRATCHObservableImpl<SCRATCHOperationResult<CarmaUser>> observable, int errorCode) {
        SCRATCHOperationResultResponse<CarmaUser> result = new SCRATCHOperationResultResponse<>();
        result.initializeWithSingleError(new SCRATCHError(errorCode, null));
        observable.notifyEvent(result);
        return observable;
    }

    @Override
    public void unregisterToken() {
        if (currentToken == null) {
            return;
        }

        needsTokenRegistrationCall = false;
        needsTokenUnregistrationCall = true;
        performTokenOperationsWhenReady();
    }

    private void performAwaitingConnectivityTasks() {
        // Each flag is cleared after its calls, so later subscriptions that fire find nothing
        // pending.
        if (needsTokenRegistrationCall) {
            overtureProvider.refreshTokenRegistration(currentToken);
            carmaProvider.refreshTokenRegistration(currentToken);
            needsTokenRegistrationCall = false;
        } else if (needsTokenUnregistrationCall) {
            overtureProvider.unregisterToken(currentToken.value());
            carmaProvider.unregisterToken();
            needsTokenUnregistrationCall = false;
        }
    }

    // Runs the pending token calls once a connection is available.
    private void performTokenOperationsWhenReady() {
        // A new combined subscription is made on every call; older ones still waiting may fire
        // too, but by then the flags are already cleared.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        builder.addObservable(applicationContext.getCarmaUserObservable());
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHConnectivityService.ConnectionType> connectionTypeTypedValue = builder.addObservable(connectivityService.getConnectionTypeObservable());

        builder.build().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Object[], NotificationServicesIGA>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Object[] args, NotificationServicesIGA parent) {
                // The typed value from addObservable picks the connection type out of the combined
                // argument array; the Carma user value is not read.
                SCRATCHConnectivityService.ConnectionType connectionType = connectionTypeTypedValue.getFromArray(args);
                if (connectionType != SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                    // Cancelling first ends this subscription, so one call runs the pending tasks
                    // at most once.
                    token.cancel();

                    parent.performAwaitingConnectivityTasks();
                }
            }
        });
    }
}
