/*
 * Adapts Firebase Analytics to the SCRATCHFirebaseTracker interface. Each event is logged under
 * its name, with its parameter map converted into a Bundle. That conversion recurses through
 * putValue, createBundleFromMap and createBundleListFromArrayList to handle nested maps and lists
 * of maps. A screen name reaches Firebase only when its screen object is an Activity. The user id
 * and user properties pass straight through.
 */
package com.pelranex.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseEvent;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class FirebaseAnalyticsTracker implements SCRATCHFirebaseTracker {
    private static final String TAG = FirebaseAnalyticsTracker.class.getName();

    /**
     * Receives every call made through this adapter.
     */
    private final FirebaseAnalytics tracker;

    public FirebaseAnalyticsTracker(FirebaseAnalytics tracker) {
        this.tracker = tracker;
   }

    @Override
    public void logEvent(SCRATCHFirebaseEvent event) {
        Map<String, Object> parameters = event.getParameters();
        // A null parameter map is passed on as a null bundle, so the event is logged without
        // parameters.
        tracker.logEvent(event.getName(),
                parameters != null ? createBundleFromMap(parameters) : null);
    }

    @Override
    public void setUserId(String userId) {
        tracker.setUserId(userId);
    }

    @Override
    public void setScreenName(String screenName, @Nullable Object screenObject) {
        // instanceof is false for null, so a null or non-Activity screen object is dropped without
        // logging anything.
        if (screenObject instanceof Activity) {
            tracker.setCurrentScreen((Activity) screenObject, screenName, null);
        }
    }

    @Override
    public void setUserProperty(@Nullable String value, String name) {
        // Firebase takes the name first and the value second, the reverse of this method's
        // argument order.
        tracker.setUserProperty(name, value);
    }

    /**
     * Stores the value under the bundle method matching its runtime type. A null value is not
     * stored and only logs a warning, so that key is absent from the Bundle. For example,
     * {"count": 3} is stored with putInt, and {"items": [{"id": "a"}]} becomes a list holding one
     * Bundle.
     */
    private static void putValue(Bundle bundle, String key, @Nullable Object value) {
        if (value != null) {
            if (value instanceof Map) {
                // Nested maps become nested Bundles through recursion, so any nesting depth is
                // converted.
                bundle.putBundle(key, createBundleFromMap((Map<String, Object>) value));
            } else if (value instanceof List) {
                bundle.putParcelableArrayList(key, createBundleListFromArrayList((List<Object>) value));
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else {
                // Any other type, such as Short or Character, throws, which aborts the whole
                // conversion and the logEvent call that started it.
                throw new IllegalArgumentException("Unsupported type for value " + value);
            }
        } else {
            SCRATCHLogger.w(TAG, "Null value for key " + key);
        }
    }

    private static Bundle createBundleFromMap(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        // An empty map yields an empty Bundle.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            putValue(bundle, entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    private static ArrayList<Bundle> createBundleListFromArrayList(List<Object> list) {
        ArrayList<Bundle> bundleList = new ArrayList<>();

        for (Object object : list) {
            // Only map elements are accepted; any other element, including null, throws, while an
            // empty list yields an empty list.
            if (object instanceof Map) {
                bundleList.add(createBundleFromMap((Map<String, Object>) object));
            } else {
                throw new IllegalArgumentException("List of types other than Maps are not supported");
            }
        }

        return bundleList;
    }

}
