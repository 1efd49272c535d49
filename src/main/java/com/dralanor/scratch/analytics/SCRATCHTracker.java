/*
 * Defines the tracking contract that each analytics backend implements, and that the proxy in
 * SCRATCHAnalytics implements to pass calls on to them. @ObjectiveCName gives the selector each
 * method gets when J2ObjC translates it to Objective-C.
 */
package com.dralanor.scratch.analytics;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.analytics.event.SCRATCHBackendCallTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHScreenTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHSocialInteractionTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHTransactionTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHUiEventTrackerEvent;

public interface SCRATCHTracker {
    /**
     * The proxy applies this to every registered tracker, so each tracker holds its own user id.
     */
    @ObjectiveCName("setUserId:")
    void setUserId(String userId);

    @ObjectiveCName("trackScreenViewWithEvent:")
    void trackScreenView(SCRATCHScreenTrackerEvent event);

    @ObjectiveCName("trackUIEventWithEvent:")
    void trackUiEvent(SCRATCHUiEventTrackerEvent event);

    /**
     * The four transaction methods share one event type. The method chosen, not the event, says
     * which commerce stage is recorded.
     */
    @ObjectiveCName("trackImpressionEventWithEvent:")
    void trackImpressionEvent(SCRATCHTransactionTrackerEvent event);

    @ObjectiveCName("trackDetailEventWithEvent:")
    void trackDetailEvent(SCRATCHTransactionTrackerEvent event);

    @ObjectiveCName("trackCheckoutEventWithEvent:")
    void trackCheckoutEvent(SCRATCHTransactionTrackerEvent event);

    @ObjectiveCName("trackPurchaseEventWithEvent:")
    void trackPurchaseEvent(SCRATCHTransactionTrackerEvent event);

    @ObjectiveCName("trackBackendCallWithEvent:")
    void trackBackendCall(SCRATCHBackendCallTrackerEvent event);

    @ObjectiveCName("trackSocialInteractionWithEvent:")
    void trackSocialInteraction(SCRATCHSocialInteractionTrackerEvent event);

    /**
     * Unlike the other methods, this takes a SCRATCHTiming rather than a tracker event.
     */
    @ObjectiveCName("trackTiming:")
    void trackTiming(SCRATCHTiming timing);
}
