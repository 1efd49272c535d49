/*
 * Contract for a tracker handed a deep link's raw payload map.
 */
package com.pelranex.controller.deeplinking.trackers;

import java.util.Map;

public interface DeepLinkTracker {
    void trackPayload(Map<String, Object> rawPayload);
}
