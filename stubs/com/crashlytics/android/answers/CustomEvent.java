// Stand-in for Answers (com.crashlytics.android.answers), served only from Fabric's own repository.
package com.crashlytics.android.answers;

/** An event named by the app. */
public class CustomEvent extends AnswersEvent<CustomEvent> {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "custom " + eventName + " " + attributes;
    }
}
