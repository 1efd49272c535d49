package com.dralanor.scratch.analytics.event;

import javax.annotation.Nullable;

/**
 * The user shared, liked or otherwise acted on a social network.
 */
public interface SCRATCHSocialInteractionTrackerEvent extends SCRATCHTrackerEvent {
    String getSocialEventId();

    @Nullable
    String getSocialTarget();

    @Nullable
    String getSocialAction();

    @Nullable
    String getSocialNetwork();
}
