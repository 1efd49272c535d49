package com.dralanor.scratch.analytics.event;

import javax.annotation.Nullable;

/**
 * The user did something on a screen.
 */
public interface SCRATCHUiEventTrackerEvent extends SCRATCHTrackerEvent {
    String getScreenId();

    @Nullable
    String getUiEventId();

    @Nullable
    String getEventAction();

    @Nullable
    String getEventLabel();
}
