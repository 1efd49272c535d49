/*
 * Lists where shared content can go. Each constant is tied to a lowercase string that equals its
 * own name in lower case.
 */
package com.pelranex.service.analytics;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

/**
 * Where shared content was sent, with the lowercase string it reports.
 */
@FieldsAndParametersAreNonnullByDefault
public enum ShareDestination {

    CLOUD_DRIVE("cloud_drive"),
    COPY("copy"),
    EMAIL("email"),
    FACEBOOK("facebook"),
    FACEBOOK_MESSENGER("facebook_messenger"),
    INSTAGRAM("instagram"),
    MESSAGE("message"),
    NOTES("notes"),
    TWITTER("twitter"),
    OTHER("other");

    /**
     * Fixed per constant at construction. Callers read it through getRawValue rather than name().
     */
    private final String rawValue;

    ShareDestination(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
