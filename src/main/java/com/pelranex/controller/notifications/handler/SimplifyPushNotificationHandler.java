/*
 * Recognises pushes whose source field equals "carma", ignoring case, and acts on them in two
 * independent steps. A string target is parsed into a route and handed to the deep linking
 * controller. A string push-read URL is passed to the HTTP service and the resulting operation is
 * started, with failures only logged. Payloads with another or missing source are reported as
 * OTHER and left unhandled.
 */
package com.pelranex.controller.notifications.handler;

import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationHttpService;
import com.pelranex.controller.notifications.PushNotificationSource;

import java.util.Map;

@FieldsAndParametersAreNonnullByDefault
public class SimplifyPushNotificationHandler implements PushNotificationHandler {
    private static final String TAG = SimplifyPushNotificationHandler.class.getName();

    private static final String SOURCE_KEY = "source";
    private static final String CARMA_SOURCE = "carma";
    private static final String PUSH_READ_URL_KEY = "pushreadurl";
    private static final String TARGET_KEY = "target";

    private final DeepLinkingController deepLinkingController;
    private final PushNotificationHttpService httpService;

    public SimplifyPushNotificationHandler(
        DeepLinkingController deepLinkingController,
        PushNotificationHttpService httpService
    ) {
        this.deepLinkingController = deepLinkingController;
        this.httpService = httpService;
    }

    @Override
    public PushNotificationSource getSource(Map<String, Object> pushNotificationPayload) {
        return isSimplifyPayload(pushNotificationPayload) ?
            PushNotificationSource.SIMPLIFY :
            PushNotificationSource.OTHER;
    }

    @Override
    public boolean tryHandlePushNotificationPayload(Map<String, Object> pushNotificationPayload) {
        if (!isSimplifyPayload(pushNotificationPayload)) {
            return false;
        }

        Object targetData = pushNotificationPayload.get(TARGET_KEY);
        // Navigation does not depend on tracking: with no string target, the push-read request is
        // still sent, and the reverse also holds.
        if (targetData instanceof String) {
            SCRATCHRoute targetRoute = new SCRATCHRoute((String) targetData);
            deepLinkingController.handleRoute(targetRoute);
        }

        // Tracking starts after navigation has been requested and is not awaited, so its outcome
        // never changes the return value.
        Object pushReadUrlData = pushNotificationPayload.get(PUSH_READ_URL_KEY);
        if (pushReadUrlData instanceof String) {
            SCRATCHOperation<SCRATCHNoContent> trackPushReadOperation =
                httpService.trackPushRead((String) pushReadUrlData);
            // The promise is not kept and only its error path is observed, so a failed request is
            // logged with its message and otherwise ignored.
            SCRATCHPromiseHelpers.startNoContentOperationAndGetPromise(trackPushReadOperation)
                .onError(error -> {
                    SCRATCHLogger.e(TAG, "Error opening Carma push read url. Reason: " + error.getMessage());
                });
        }

        // True for any carma payload, even one with neither a target nor a push-read URL.
        return true;
    }

    private boolean isSimplifyPayload(Map<String, Object> pushNotificationPayload) {
        Object simplifyPayloadSourceData = pushNotificationPayload.get(SOURCE_KEY);
        // Non-string sources, e.g. a number, are rejected before comparison; "CARMA" and "Carma"
        // both match.
        if (simplifyPayloadSourceData instanceof String) {
            return ((String) simplifyPayloadSourceData).equalsIgnoreCase(CARMA_SOURCE);
        }

        return false;
    }
}
