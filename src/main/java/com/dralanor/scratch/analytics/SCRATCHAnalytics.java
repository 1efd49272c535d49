/*
 * Holds a lazily created process-wide registry of trackers keyed by id, plus one proxy that passes
 * each tracking call on to every registered tracker. The static add(), setShowEventsPrefix() and
 * showEventsPrefix() create the singleton on first use. getInstance() never creates it and throws
 * until one of those has run. Trackers live in a ConcurrentHashMap, whose key-set iteration does
 * not throw if trackers are added while a call is being passed on. The events-prefix flag is only
 * stored and read here, defaulting to true.
 */
package com.dralanor.scratch.analytics;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.analytics.event.SCRATCHBackendCallTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHScreenTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHSocialInteractionTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHTransactionTrackerEvent;
import com.dralanor.scratch.analytics.event.SCRATCHUiEventTrackerEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SCRATCHAnalytics {
    /**
     * This stays null until add(), showEventsPrefix() or setShowEventsPrefix() runs, and
     * isInitialized() reports whether that has happened.
     */
    private static SCRATCHAnalytics instance;
    /**
     * Entries are keyed by tracker id. Adding the same id again replaces the earlier tracker, so
     * the proxy reaches each id once.
     */
    private final Map<String, SCRATCHTracker> trackerMap = new ConcurrentHashMap<>();
    /**
     * There is a single proxy that reads trackerMap live, so trackers added after getAll()
     * returned it are still included.
     */
    private final SCRATCHTrackerProxy allTrackers = new SCRATCHTrackerProxy();

    private boolean showEventsPrefix = true;

    public static SCRATCHAnalytics getInstance() {
        if (instance == null) {
            throw new RuntimeException("Make sure to call add() at least once before attempting use SCRATCHAnalytics");
        } else {
            return instance;
        }
    }

    public static boolean showEventsPrefix() {
        if (instance == null) {
            instance = new SCRATCHAnalytics();
        }
        return instance.showEventsPrefix;
    }

    @ObjectiveCName("setShowEventsPrefix:")
    public static void setShowEventsPrefix(boolean showEventsPrefix) {
        if (instance == null) {
            instance = new SCRATCHAnalytics();
        }
        // getInstance() cannot throw here because the instance was created just above if it was
        // missing.
        getInstance().setShowEventsPrefixSetting(showEventsPrefix);
    }

    @ObjectiveCName("setShowEventsPrefixSetting:")
    private void setShowEventsPrefixSetting(boolean showEventsPrefix) {
        this.showEventsPrefix = showEventsPrefix;
    }

    @ObjectiveCName("addTrackerWithId:tracker:")
    public static void add(String trackerId, SCRATCHTracker tracker) {
        if (instance == null) {
            instance = new SCRATCHAnalytics();
        }
        // A null tracker id or tracker makes the ConcurrentHashMap put throw NullPointerException.
        getInstance().addTracker(trackerId, tracker);
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    @ObjectiveCName("getTrackerWithId:")
    public SCRATCHTracker getTracker(String trackerId) {
        // ConcurrentHashMap rejects null keys, so a null id throws NullPointerException instead of
        // producing the unknown-id message.
        if (trackerMap.containsKey(trackerId)) {
            return trackerMap.get(trackerId);
        } else {
            throw new RuntimeException("Unknown tracker id = " + trackerId);
        }
    }

    public SCRATCHTracker getAll() {
        return allTrackers;
    }

    private void addTracker(String trackerId, SCRATCHTracker tracker) {
        trackerMap.put(trackerId, tracker);
    }

    /**
     * Every method follows one pattern: walk the current keys and forward the same argument to
     * each tracker. With no trackers registered, each call does nothing.
     */
    private class SCRATCHTrackerProxy implements SCRATCHTracker {
        @Override
        public void setUserId(String userId) {
            // Trackers are called in hash-map order, not insertion order. An exception from one
            // tracker stops the calls to the trackers after it.
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).setUserId(userId);
            }
        }

        @Override
        public void trackScreenView(SCRATCHScreenTrackerEvent event) {
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).trackScreenView(event);
            }
        }

        @Override
        public void trackUiEvent(SCRATCHUiEventTrackerEvent event) {
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).trackUiEvent(event);
            }
        }

        @Override
        public void trackImpressionEvent(SCRATCHTransactionTrackerEvent event) {
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).trackImpressionEvent(event);
            }
        }

        @Override
        public void trackDetailEvent(SCRATCHTransactionTrackerEvent event) {
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).trackDetailEvent(event);
            }
        }

        @Override
        public void trackCheckoutEvent(SCRATCHTransactionTrackerEvent event) {
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).trackCheckoutEvent(event);
            }
        }

        @Override
        public void trackPurchaseEvent(SCRATCHTransactionTrackerEvent event) {
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).trackPurchaseEvent(event);
            }
        }

        @Override
        public void trackBackendCall(SCRATCHBackendCallTrackerEvent event) {
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).trackBackendCall(event);
            }
        }

        @Override
        public void trackSocialInteraction(SCRATCHSocialInteractionTrackerEvent event) {
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).trackSocialInteraction(event);
            }
        }

        @Override
        public void trackTiming(SCRATCHTiming timing) {
            // Timing goes through the same loop as the event methods.
            for (String trackerId : trackerMap.keySet()) {
                trackerMap.get(trackerId).trackTiming(timing);
            }
        }
    }
}
