/*
 * Builds a new StampsNotificationSettingsServiceIGA on each get() from the scope's subscription
 * service, marketing id provider and key-value storage, each looked up by type with an empty
 * qualifier.
 */
package com.pelranex.service.impl.iga;

import static com.dralanor.itch.core.qualifier.ItchQualifierValues.empty;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.service.impl.StampsNotificationSubscriptionService;

public final class StampsNotificationSettingsServiceIGA_ItchProvider extends ItchNewInstanceProvider<StampsNotificationSettingsServiceIGA> {

    @Override
    public StampsNotificationSettingsServiceIGA get() {
        // Constructing the service starts its marketing id and subscription lookup at once.
        return new StampsNotificationSettingsServiceIGA(scope.get(ItchType.of(StampsNotificationSubscriptionService.class), empty()),
                scope.get(ItchType.of(StampsPwaMarketingIdProvider.class), empty()),
                scope.get(ItchType.of(SCRATCHKeyValueStorage.class), empty()));
    }
}
