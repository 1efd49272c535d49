/*
 * Turns a deep-link payload map into one analytics event when the payload reports a clicked link,
 * copying selected payload fields under new parameter names. A boolean in key-value storage tells
 * a first session from later ones: it picks the install or open event name and is cleared after
 * every payload, clicked or not. isClickBranchLink normalises the click flag so trackPayload can
 * decide whether to log.
 */
package com.pelranex.controller.deeplinking.trackers;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseEvent;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;

import java.util.Map;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class BranchIODeepLinkTracker implements DeepLinkTracker {

    /**
     * Keys read from the raw payload map; each one feeds exactly one event parameter below.
     */
    private static final String BRANCH_PAYLOAD_CLICKED_LINK_KEY = "+clicked_branch_link";
    private static final String BRANCH_PAYLOAD_CLICKED_TIMESTAMP_KEY = "+click_timestamp";
    private static final String BRANCH_PAYLOAD_REFERRING_LINK_KEY = "~referring_link";
    private static final String BRANCH_PAYLOAD_MARKETING_TITLE_KEY = "$marketing_title";
    private static final String BRANCH_PAYLOAD_OG_TITLE_KEY = "$og_title";
    private static final String BRANCH_PAYLOAD_OG_IMAGE_URL_KEY = "$og_image_url";
    private static final String BRANCH_PAYLOAD_CAMPAIGN_KEY = "~campaign";
    private static final String BRANCH_PAYLOAD_FEATURE_KEY = "~feature";
    private static final String BRANCH_PAYLOAD_CHANNEL_KEY = "~channel";

    /**
     * Event parameter names; the campaign, feature and channel payload values are sent as
     * utm_campaign, utm_medium and utm_source.
     */
    private static final String BRANCH_PAYLOAD_REFERRING_LINK_PARAM_NAME = "referring_link";
    private static final String BRANCH_PAYLOAD_MARKETING_TITLE_PARAM_NAME = "marketing_title";
    private static final String BRANCH_PAYLOAD_CLICKED_TIMESTAMP_PARAM_NAME = "click_timestamp";
    private static final String BRANCH_PAYLOAD_LINK_TITLE_PARAM_NAME = "link_title";
    private static final String BRANCH_PAYLOAD_LINK_IMAGE_PARAM_NAME = "link_image";
    private static final String BRANCH_PAYLOAD_UTM_CAMPAIGN_PARAM_NAME = "utm_campaign";
    private static final String BRANCH_PAYLOAD_UTM_MEDIUM_PARAM_NAME = "utm_medium";
    private static final String BRANCH_PAYLOAD_UTM_SOURCE_PARAM_NAME = "utm_source";

    /**
     * Event name for a click seen while the first-session flag is still set, versus any later
     * click.
     */
    private static final String BRANCH_INSTALL_EVENT = "branch_install";
    private static final String BRANCH_OPEN_EVENT = "branch_open";

    /**
     * Storage key for the first-session flag; a missing value is read as true.
     */
    private static final String FIRST_SESSION_KEY = "is_first_session";
    private final SCRATCHFirebaseTracker firebaseTracker;
    private final SCRATCHKeyValueStorage keyValueStorage;

    BranchIODeepLinkTracker(final SCRATCHFirebaseTracker firebaseTracker, final SCRATCHKeyValueStorage keyValueStorage) {
        this.firebaseTracker = firebaseTracker;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public void trackPayload(Map<String, Object> rawPayload) {
        final Boolean isClickLink = isClickBranchLink(rawPayload);
        // Null means the flag was missing or not a recognised value, and such payloads log no
        // event.
        if (isClickLink != null && isClickLink) {
            // Read before the write at the end of the method; with the opposite order the install
            // event could never be chosen.
            final String eventName = (keyValueStorage.getBoolean(FIRST_SESSION_KEY, true) ?
                    BRANCH_INSTALL_EVENT : BRANCH_OPEN_EVENT);
            // Map.get gives null for any absent key, and that null is handed to addParameter as
            // the value.
            SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder(eventName)
                    .addParameter(BRANCH_PAYLOAD_REFERRING_LINK_PARAM_NAME, rawPayload.get(BRANCH_PAYLOAD_REFERRING_LINK_KEY))
                    .addParameter(BRANCH_PAYLOAD_MARKETING_TITLE_PARAM_NAME, rawPayload.get(BRANCH_PAYLOAD_MARKETING_TITLE_KEY))
                    .addParameter(BRANCH_PAYLOAD_CLICKED_TIMESTAMP_PARAM_NAME, rawPayload.get(BRANCH_PAYLOAD_CLICKED_TIMESTAMP_KEY))
                    .addParameter(BRANCH_PAYLOAD_LINK_TITLE_PARAM_NAME, rawPayload.get(BRANCH_PAYLOAD_OG_TITLE_KEY))
                    .addParameter(BRANCH_PAYLOAD_LINK_IMAGE_PARAM_NAME, rawPayload.get(BRANCH_PAYLOAD_OG_IMAGE_URL_KEY))
                    .addParameter(BRANCH_PAYLOAD_UTM_CAMPAIGN_PARAM_NAME, rawPayload.get(BRANCH_PAYLOAD_CAMPAIGN_KEY))
                    .addParameter(BRANCH_PAYLOAD_UTM_MEDIUM_PARAM_NAME, rawPayload.get(BRANCH_PAYLOAD_FEATURE_KEY))
                    .addParameter(BRANCH_PAYLOAD_UTM_SOURCE_PARAM_NAME, rawPayload.get(BRANCH_PAYLOAD_CHANNEL_KEY))
                    .build();
            firebaseTracker.logEvent(event);
        }
        // Runs for every payload, so the first payload ends the first session even without a
        // click. Example: on a fresh install a payload with "+clicked_branch_link" = 1 logs
        // branch_install; the same payload again logs branch_open.
        keyValueStorage.putBoolean(FIRST_SESSION_KEY, false);
    }

    @Nullable
    private Boolean isClickBranchLink(Map<String, Object> rawPayload) {
        // Accepts a Boolean or an Integer 0 or 1: equals(1) compares with an autoboxed Integer, so
        // a Long 1L or the string "true" falls through to null.
        final Object clickedBranchLink = rawPayload.get(BRANCH_PAYLOAD_CLICKED_LINK_KEY);
        if (clickedBranchLink != null) {
            if (clickedBranchLink.equals(Boolean.TRUE) || clickedBranchLink.equals(1)) {
                return true;
            } else if (clickedBranchLink.equals(Boolean.FALSE) || clickedBranchLink.equals(0)) {
                return false;
            }
        }
        return null;
    }
}
