/*
 * Implements the Carma notification provider so that every call finishes at once and does no work.
 * Fetching a user emits a single erred result. Update and change requests emit a success that
 * wraps a newly constructed CarmaUserImpl. The three token methods have empty bodies.
 */
package com.pelranex.service.impl.thriftyfoods;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.CarmaUserImpl;
import com.pelranex.model.DevicePushToken;
import com.pelranex.service.NotificationServiceCarmaProvider;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class NotificationServiceCarmaUnsupportedProviderTFS implements NotificationServiceCarmaProvider {

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> fetchCarmaUser(@Nullable final String region) {
        // The region argument is ignored. Callers always receive one error result with code 0 and
        // the "not supported" message.
        return SCRATCHObservables.just(SCRATCHOperationResultResponse.<CarmaUser> createErred(0, "Carma is not supported"));
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> updateCarmaUser() {
        // Reports success with a freshly built user, so callers waiting on an update get a result
        // rather than an error.
        return SCRATCHObservables.just(SCRATCHOperationResultResponse.<CarmaUser> createSuccessful(new CarmaUserImpl()));
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> performChangeRequest(@Nonnull final DevicePushToken devicePushToken,
                                                                                     @Nonnull final NotificationSegmentsChangeRequest notificationSegmentsChangeRequest) {
        // Both arguments are ignored, and the result matches updateCarmaUser.
        return SCRATCHObservables.just(SCRATCHOperationResultResponse.<CarmaUser> createSuccessful(new CarmaUserImpl()));
    }

    /**
     * Does nothing, and neither refreshTokenRegistration overload below does anything either.
     */
    @Override
    public void unregisterToken() {

    }

    @Override
    public void refreshTokenRegistration(@Nonnull DevicePushToken token) {

    }

    @Override
    public void refreshTokenRegistration() {

    }
}
