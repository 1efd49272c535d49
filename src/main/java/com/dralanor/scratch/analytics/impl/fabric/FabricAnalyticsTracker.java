/*
 * Translates the tracker interface's events into Fabric Answers events and logs them through the
 * injected Answers instance. Screen views and UI events become content-view events, while backend
 * calls and social interactions become custom events named after the URL or the social event id.
 * Every logged event passes through applyCommonAttributes, which copies the event's dimensions and
 * the user id last given to setUserId onto it as custom attributes. Free-text values such as UI
 * labels and social fields are cut to their last 100 characters before being attached.
 */
package com.dralanor.scratch.analytics.impl.fabric;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.dralanor.scratch.analytics.SCRATCHTiming;
import com.dralanor.scratch.analytics.SCRATCHTracker;
import com.dralanor.scratch.analytics.event.EventKey;
import com.dralanor.scratch.analytics.event.SCRATCHBackendCallTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHScreenTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHSocialInteractionTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHTransactionTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHUiEventTrackerEvent;

import java.util.Map;

public class FabricAnalyticsTracker implements SCRATCHTracker {

    private final Answers answers;

    /**
     * Read by applyCommonAttributes on every later event; it stays null until setUserId is called,
     * and while it is null no UserId attribute is added.
     */
    private String userId;

    public FabricAnalyticsTracker(Answers answers) {
        this.answers = answers;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void trackScreenView(SCRATCHScreenTrackerEvent event) {
        ContentViewEvent contentViewEvent = new ContentViewEvent();
        // The screen id becomes the content name and the content type is the fixed string
        // "screen-view", so all screen views share one type and are told apart by name.
        contentViewEvent.putContentName(event.getScreenId())
                .putContentType("screen-view");

        applyCommonAttributes(contentViewEvent, event.getDimensions());

        answers.logContentView(contentViewEvent);
    }

    @Override
    public void trackUiEvent(SCRATCHUiEventTrackerEvent event) {
        event.getScreenId();
        String uiEventId = event.getUiEventId();
        String eventAction = event.getEventAction();
        String eventLabel = event.getEventLabel();
        ContentViewEvent contentViewEvent = new ContentViewEvent();

        // Each field is copied only when present, so a missing id, action or label leaves that
        // content attribute unset rather than storing null.
        if (uiEventId != null) {
            contentViewEvent.putContentName(uiEventId);
        }

        if (eventAction != null) {
            contentViewEvent.putContentType(eventAction);
        }

        if (eventLabel != null) {
            // The label, unlike the id and action, goes through truncateStartToMaxLength and keeps
            // only its trailing 100 characters.
            contentViewEvent.putContentId(truncateStartToMaxLength(eventLabel));
        }

        applyCommonAttributes(contentViewEvent, event.getDimensions());

        answers.logContentView(contentViewEvent);
    }

    @Override
    public void trackImpressionEvent(SCRATCHTransactionTrackerEvent event) {

    }

    @Override
    public void trackDetailEvent(SCRATCHTransactionTrackerEvent event) {

    }

    @Override
    public void trackCheckoutEvent(SCRATCHTransactionTrackerEvent event) {

    }

    @Override
    public void trackPurchaseEvent(SCRATCHTransactionTrackerEvent event) {

    }

    @Override
    public void trackTiming(SCRATCHTiming timing) {

    }

    @Override
    public void trackBackendCall(SCRATCHBackendCallTrackerEvent event) {
        String eventName = event.getUrl();
        // The URL itself becomes the custom event's name, so each distinct URL is logged as its
        // own event type.
        CustomEvent customEvent = new CustomEvent(eventName);
        applyCommonAttributes(customEvent, event.getDimensions());

        answers.logCustom(customEvent);
    }

    @Override
    public void trackSocialInteraction(SCRATCHSocialInteractionTrackerEvent event) {
        String eventName = event.getSocialEventId();

        CustomEvent customEvent = new CustomEvent(eventName);

        String target = event.getSocialTarget();
        String action = event.getSocialAction();
        String network = event.getSocialNetwork();

        // Target, action and network each become a custom attribute only when non-null, and each
        // is cut to its last 100 characters.
        if (target != null) {
            customEvent.putCustomAttribute("Target", truncateStartToMaxLength(target));
        }
        if (action != null) {
            customEvent.putCustomAttribute("Action", truncateStartToMaxLength(action));
        }
        if (network != null) {
            customEvent.putCustomAttribute("Network", truncateStartToMaxLength(network));
        }

        applyCommonAttributes(customEvent, event.getDimensions());

        answers.logCustom(customEvent);
    }

    /**
     * Adds every dimension as a custom attribute keyed by the EventKey's name with the value's
     * toString, then adds "UserId" when a user id is set. A null map skips the dimensions but
     * still adds the user id.
     */
    private void applyCommonAttributes(AnswersEvent fabricEvent, Map<EventKey, Object> dimensions) {
        if (dimensions != null) {
            for (Map.Entry<EventKey, Object> eventKeyEntry : dimensions.entrySet()) {
                fabricEvent.putCustomAttribute(eventKeyEntry.getKey().getName(), eventKeyEntry.getValue().toString());
            }
        }
        // The field is read once into a local so the null check and the value put on the event
        // come from the same read.
        String currentUserId = userId;
        if (currentUserId != null) {
            fabricEvent.putCustomAttribute("UserId", currentUserId);
        }
    }

    /**
     * Keeps the end of the string, not the start: a 130-character string becomes substring(30),
     * its last 100 characters, while strings of 100 or fewer characters and null come back
     * unchanged.
     */
    private String truncateStartToMaxLength(String string) {
        int maxLength = 100;
        if (string != null && string.length() > maxLength) {
            string = string.substring(string.length() - maxLength);
        }
        return string;
    }
}
