/*
 * Adapts NotificationsService and NotificationSegmentProvider to the NotificationsController
 * interface. Push tokens are wrapped in a DevicePushTokenImpl before being passed to the service,
 * and segment lists come straight from the provider. A change request runs through the service,
 * and its CarmaUser result is mapped to a view result that carries no value. A success, or a
 * failure whose first error code is 2, becomes a NoResultsImpl result. Any other failure becomes a
 * localized error message.
 */
package com.pelranex.controller.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.NotificationSegmentProvider;
import com.pelranex.controller.NotificationsController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NotificationSegmentViewData;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.NotificationSegmentsChangeRequestImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.DevicePushTokenImpl;
import com.pelranex.model.NoResults;
import com.pelranex.model.NoResultsImpl;
import com.pelranex.service.NotificationsService;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
abstract public class NotificationsControllerOverture implements NotificationsController {
    private final NotificationsService notificationsService;
    private final LocalizedStringSource localizedStringSource;
    private final NotificationSegmentProvider segmentProvider;

    public NotificationsControllerOverture(NotificationsService notificationsService, LocalizedStringSource localizedStringSource, NotificationSegmentProvider segmentProvider) {
        this.notificationsService = notificationsService;
        this.localizedStringSource = localizedStringSource;
        this.segmentProvider = segmentProvider;
    }

    @Override
    public void registerToken(String value, boolean isSandbox) {
        // The sandbox flag travels with the token value, so the same value registered with
        // different flags yields two distinct tokens.
        DevicePushTokenImpl token = DevicePushTokenImpl.builder().value(value).isSandbox(isSandbox).build();
        notificationsService.registerToken(token);
    }

    @Override
    public SCRATCHObservable<List<NotificationSegmentViewData>> getNotificationsSegments() {
        return segmentProvider.getNotificationSegments();
    }

    @Override
    public NotificationSegmentsChangeRequest getNewNotificationSegmentsChangeRequest() {
        // Each call returns a fresh, independent request object for the caller to fill before
        // passing it to performChangeRequest.
        return new NotificationSegmentsChangeRequestImpl();
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> performChangeRequest(final NotificationSegmentsChangeRequest request) {
        // The user returned by the service is discarded; callers learn only whether the change
        // counts as a success.
        return notificationsService.performChangeRequest(request)
                                   .map(new MapOperationResultToCallbackResultFunction(this));
    }


    /**
     * Holds the controller as a weak parent and receives it in apply, so the mapping function
     * alone does not keep the controller alive.
     */
    private static class MapOperationResultToCallbackResultFunction extends SCRATCHFunctionWithWeakParent<SCRATCHOperationResult<CarmaUser>, CallbackResultViewData<NoResults>, NotificationsControllerOverture> {
        MapOperationResultToCallbackResultFunction(@Nonnull NotificationsControllerOverture parent) {
            super(parent);
        }

        @Override
        public CallbackResultViewData<NoResults> apply(SCRATCHOperationResult<CarmaUser> from, NotificationsControllerOverture parent) {
            // The empty check comes first, so a failure without errors skips get(0) and falls
            // through to the error message.
            if (from.isSuccess() || (!from.getErrors().isEmpty() && from.getErrors().get(0).getCode() == 2)) { // error code 2 is treated as a success
                return new CallbackResultViewDataImpl<>(new NoResultsImpl());
            } else {
                // The message is looked up when the result arrives, through the parent's string
                // source.
                return new CallbackResultViewDataImpl<NoResults>(parent.localizedStringSource.get(LocalizedString.NOTIFICATION_SETTINGS_ERROR_UPDATING_VALUE));
            }
        }

        @Override
        protected CallbackResultViewData<NoResults> defaultValue() {
            // Built with the no-argument constructor, so it is given neither a NoResults value nor
            // an error message.
            return new CallbackResultViewDataImpl<>();
        }
    }
}
