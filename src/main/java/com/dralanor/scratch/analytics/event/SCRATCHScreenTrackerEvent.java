package com.dralanor.scratch.analytics.event;

/**
 * A screen was shown.
 */
public interface SCRATCHScreenTrackerEvent extends SCRATCHTrackerEvent {
    String getScreenId();
}
