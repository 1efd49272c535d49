/*
 * Declares how to enable, disable and query stamps notification subscriptions for an air miles
 * number; each call answers through a promise, and parameters default to non-null.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface StampsNotificationSubscriptionService {
    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> enable(String airMilesNumber);

    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> disable(String airMilesNumber);

    @Nonnull
    SCRATCHPromise<Boolean> isEnabled(String airMilesNumber);
}
