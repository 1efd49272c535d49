// Stand-in for Answers (com.crashlytics.android.answers), served only from Fabric's own repository.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/** A viewed piece of content: name, type and id are predefined attributes. */
public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    private final Map<String, String> predefined = new LinkedHashMap<>();

    public ContentViewEvent putContentName(String contentName) {
        predefined.put("contentName", contentName);
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        predefined.put("contentType", contentType);
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        predefined.put("contentId", contentId);
        return this;
    }

    @Override
    public String toString() {
        return "contentView " + predefined + " " + attributes;
    }
}
