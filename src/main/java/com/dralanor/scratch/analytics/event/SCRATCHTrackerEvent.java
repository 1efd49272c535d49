package com.dralanor.scratch.analytics.event;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * What every tracked event carries: its dimensions (extra values by key), or null.
 */
public interface SCRATCHTrackerEvent {
    @Nullable
    Map<EventKey, Object> getDimensions();
}
