/*
 * Checks how the push controller routes a payload among handlers taken from a provider lambda. The
 * handlers are built in the test, each reacting to one key and logging the payloads it claims in
 * handled.
 */
package com.pelranex.controller;

import com.pelranex.controller.notifications.PushNotificationSource;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;
import com.pelranex.controller.notifications.impl.PushNotificationControllerImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PushNotificationRoutingTest {

    /**
     * Keys of the payloads the handlers claimed, in the order they were claimed.
     */
    private final List<String> handled = new ArrayList<>();

    /** Recognises and claims the payloads that carry its key. */
    private PushNotificationHandler handler(final String key, final PushNotificationSource source) {
        return new PushNotificationHandler() {
            @Override
            public PushNotificationSource getSource(Map<String, Object> payload) {
                // Any payload without the key is reported as OTHER.
                return payload.containsKey(key) ? source : PushNotificationSource.OTHER;
            }

            @Override
            public boolean tryHandlePushNotificationPayload(Map<String, Object> payload) {
                if (payload.containsKey(key)) {
                    handled.add(key);
                    return true;
                }
                return false;
            }
        };
    }

    @Test
    public void thePayloadGoesToTheFirstHandlerThatClaimsItAndNamesItsSource() {
        // The list order matters: the orderNumber handler comes before the app_route handler.
        PushNotificationControllerImpl controller = new PushNotificationControllerImpl(() -> Arrays.asList(
                handler("orderNumber", PushNotificationSource.OVERTURE),
                handler("app_route", PushNotificationSource.STAMPS)));
        Map<String, Object> both = new java.util.HashMap<>();
        both.put("app_route", "stamps");
        both.put("orderNumber", "42");

        // The first handler answers OTHER for this payload, so the source comes from the second
        // handler.
        assertEquals(PushNotificationSource.STAMPS, controller.getPushNotificationSource(Collections.<String, Object>singletonMap("app_route", "stamps")));
        assertTrue(controller.handlePushNotificationPayload(both));
        // Only orderNumber is logged, so the controller stops at the first handler that returns
        // true.
        assertEquals(Collections.singletonList("orderNumber"), handled);

        assertEquals(PushNotificationSource.OTHER, controller.getPushNotificationSource(Collections.<String, Object>singletonMap("other", "x")));
        // No handler claims it, so the controller returns false and nothing is logged.
        assertFalse(controller.handlePushNotificationPayload(Collections.<String, Object>singletonMap("other", "x")));
    }
}
