package com.dralanor.scratch.analytics.event;

/**
 * A call was made to a backend URL.
 */
public interface SCRATCHBackendCallTrackerEvent extends SCRATCHTrackerEvent {
    String getUrl();
}
