package com.pelranex.context;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

/**
 * Exposes the member's marketing id as an observable. On the Objective-C side the accessor is
 * named without the get prefix.
 */
public interface StampsPwaMarketingIdProvider {

    /**
     * Gets the member's marketing id.
     *
     * @return the client's marketing id
     */
    @Nonnull
    @ObjectiveCName("marketingId")
    SCRATCHObservable<String> getMarketingId();

}
