/*
 * Declares the tracking calls: set a user id, set a named user property, name the current screen,
 * and log a built SCRATCHFirebaseEvent.
 */
package com.pelranex.movetoscratch.analytics;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@ObjectiveCName("SCRATCHFirebaseTracker")
public interface SCRATCHFirebaseTracker {

    @ObjectiveCName("setUserId:")
    void setUserId(String id);

    /**
     * The value comes first and may be null. The property name comes second.
     */
    @ObjectiveCName("setUserProperty:name:")
    void setUserProperty(@Nullable String value, String name);

    @ObjectiveCName("setScreenName:source:")
    void setScreenName(String screenName, @Nullable Object source);

    @ObjectiveCName("logEvent:")
    void logEvent(SCRATCHFirebaseEvent event);
}
