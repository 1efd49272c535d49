// Stand-in for Answers (com.crashlytics.android.answers), served only from Fabric's own repository.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event with string attributes, in the order they were put. */
public abstract class AnswersEvent<T extends AnswersEvent> {

    final Map<String, String> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return (T) this;
    }
}
