/*
 * Implements the notifications contract with one locally stored on/off flag. performChangeRequest
 * saves the Generic segment's new value to key-value storage and then calls
 * refreshTokenRegistration, which reads that flag and registers or unregisters with the Firebase
 * service. registerToken and unregisterToken do nothing, so registration changes only when
 * refreshTokenRegistration runs. The CarmaUser it returns is a newly constructed instance that is
 * also set on the application context.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.NotificationSegmentType;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.CarmaUserImpl;
import com.pelranex.model.DevicePushToken;

@FieldsAndParametersAreNonnullByDefault
public class NotificationsServiceThriftyFoods implements NotificationsService {
    /**
     * Storage key for the generic notifications flag; it is read with a default of true, so a
     * device with no stored value counts as opted in.
     */
    private static final String KEY_NOTIFICATIONS_GENERIC_ENABLED = "GenericPushNotificationsEnabledKey";

    private final FirebaseNotificationService firebaseNotificationService;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final ApplicationContext applicationContext;

    /**
     * Package-private, so instances are built from within this package, as the Itch provider does.
     */
    NotificationsServiceThriftyFoods(FirebaseNotificationService firebaseNotificationService,
                                     SCRATCHKeyValueStorage keyValueStorage,
                                     ApplicationContext applicationContext) {
        this.firebaseNotificationService = firebaseNotificationService;
        this.keyValueStorage = keyValueStorage;
        this.applicationContext = applicationContext;
    }

    @Override
    public void registerToken(DevicePushToken pushToken) {
        // Next call to refreshTokenRegistration will take care of the registration.
    }

    @Override
    public void unregisterToken() {
        // Next call to refreshTokenRegistration will take care of the unregistration.
    }

    @Override
    public void refreshTokenRegistration() {
        // The stored flag picks the direction on each call, so calling again after the flag
        // changes applies the new value.
        if (allowsFirebaseNotifications()) {
            firebaseNotificationService.registerToPushNotifications();
        } else {
            firebaseNotificationService.unregisterFromPushNotifications();
        }
    }

    private boolean allowsFirebaseNotifications() {
        // Defaults to true when no value is stored; for example, on first run this path registers
        // for push.
        return keyValueStorage.getBoolean(KEY_NOTIFICATIONS_GENERIC_ENABLED, true);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> performChangeRequest(NotificationSegmentsChangeRequest newSegments) {
        // Only the Generic segment is read; any other segment types in the request are not used
        // here.
        Boolean newValueForGeneric = newSegments.newValueForSegmentType(NotificationSegmentType.Generic);
        keyValueStorage.putBoolean(KEY_NOTIFICATIONS_GENERIC_ENABLED, newValueForGeneric);
        // Must follow the write so that the refresh reads the new value; swapping the two lines
        // would apply the previous setting.
        refreshTokenRegistration();

        // A newly constructed user is set on the application context and also returned as a
        // successful response through SCRATCHObservables.just.
        CarmaUserImpl carmaUser = new CarmaUserImpl();
        applicationContext.setCarmaUser(carmaUser);
        return SCRATCHObservables.just(new SCRATCHOperationResultResponse<>(carmaUser));
    }
}
