/*
 * Turns each user event from applicationContext into a one-item list of notification segments.
 * getNotificationSegments maps the user observable through MapCarmaUserToSegmentsFunction. That
 * function ignores the user and reads the stored "GenericPushNotificationsEnabledKey" flag on
 * every event, defaulting to true when nothing is stored. The notifications controller in this
 * package reads the same key to decide start-up registration.
 */
package com.pelranex.controller.impl.thrifty;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.NotificationSegmentProvider;
import com.pelranex.controller.viewdata.NotificationSegmentType;
import com.pelranex.controller.viewdata.NotificationSegmentViewData;
import com.pelranex.controller.viewdata.impl.NotificationSegmentViewDataImpl;
import com.pelranex.model.CarmaUser;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class NotificationSegmentProviderThriftyFoods implements NotificationSegmentProvider
{
    private final LocalizedStringSource localizedStringSource;
    private final ApplicationContext applicationContext;
    private final SCRATCHKeyValueStorage keyValueStorage;

    /**
     * Package-private, so instances come from this package, such as its provider.
     */
    NotificationSegmentProviderThriftyFoods(LocalizedStringSource localizedStringSource, ApplicationContext applicationContext, SCRATCHKeyValueStorage keyValueStorage)
    {
        this.localizedStringSource = localizedStringSource;
        this.applicationContext = applicationContext;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<List<NotificationSegmentViewData>> getNotificationSegments()
    {
        // Each call creates a new mapping function. The flag is read when a user event arrives,
        // not when this method runs, so a changed preference shows up only with the next user
        // event.
        return applicationContext.getCarmaUserObservable().map(new MapCarmaUserToSegmentsFunction(keyValueStorage, localizedStringSource));
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class MapCarmaUserToSegmentsFunction implements SCRATCHFunction<CarmaUser, List<NotificationSegmentViewData>>
    {
        private final SCRATCHKeyValueStorage keyValueStorage;
        private final LocalizedStringSource localizedStringSource;

        MapCarmaUserToSegmentsFunction(SCRATCHKeyValueStorage keyValueStorage, LocalizedStringSource localizedStringSource)
        {
            this.keyValueStorage = keyValueStorage;
            this.localizedStringSource = localizedStringSource;
        }

        @Override
        public List<NotificationSegmentViewData> apply(CarmaUser carmaUser)
        {
            // A single generic segment, enabled by default when no preference is stored
            return Collections.singletonList(buildNotificationSegment(keyValueStorage.getBoolean("GenericPushNotificationsEnabledKey", true)));
        }

        private NotificationSegmentViewData buildNotificationSegment(Boolean enabled)
        {
            // The type is fixed to Generic and the second argument is always true; only the third
            // argument carries the stored preference.
            return new NotificationSegmentViewDataImpl(NotificationSegmentType.Generic, Boolean.valueOf(true), enabled, localizedStringSource);
        }
    }
}
