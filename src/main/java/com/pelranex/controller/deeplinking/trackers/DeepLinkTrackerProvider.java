/*
 * Contract for building the list of deep-link trackers to feed.
 */
package com.pelranex.controller.deeplinking.trackers;

import java.util.List;

public interface DeepLinkTrackerProvider {
    List<DeepLinkTracker> buildDeepLinkTrackers();
}
