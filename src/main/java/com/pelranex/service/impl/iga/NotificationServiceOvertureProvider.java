/*
 * Registers and unregisters a push token handle with an Overture notification backend, and passes
 * the orders-notification preference to the authentication service. Registration waits until the
 * authentication state observable reports logged_in. A tokenSent flag then limits sending to once,
 * until an unregister operation finishes and clears the flag. Each request body carries the handle
 * and the platform read from the "pushProvider" property.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.overture.NotificationsHttpOperationFactoryOverture;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.DevicePushToken;
import com.pelranex.model.TokenRequestBodyImpl;

public class NotificationServiceOvertureProvider {
    private static final String TAG = NotificationServiceOvertureProvider.class.getName();
    private NotificationsHttpOperationFactoryOverture notificationsHttpOperationFactoryOverture;
    /**
     * Set when a registration is sent, not when it succeeds; cleared when an unregister operation
     * finishes, whatever its result.
     */
    private boolean tokenSent;
    private ItchPropertyResolver itchPropertyResolver;
    private AuthenticationServiceIGA authenticationServiceIGA;

    public NotificationServiceOvertureProvider(NotificationsHttpOperationFactoryOverture notificationsHttpOperationFactoryOverture, ItchPropertyResolver itchPropertyResolver, AuthenticationServiceIGA authenticationServiceIGA) {
        this.notificationsHttpOperationFactoryOverture = notificationsHttpOperationFactoryOverture;
        this.itchPropertyResolver = itchPropertyResolver;
        this.authenticationServiceIGA = authenticationServiceIGA;
    }

    public void refreshTokenRegistration(final DevicePushToken pushToken) {
        // Only the first logged_in state this subscription sees triggers the callback; repeated
        // calls each add their own one-shot subscription, and the flag keeps them from registering
        // twice.
        authenticationServiceIGA.getAuthenticationStateObservable().filter(SCRATCHFilters.isEqualTo(AuthenticationState.logged_in)).first().subscribe(new SCRATCHObservable.Callback<AuthenticationState>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, AuthenticationState authenticationState) {
                if (!tokenSent) {
                    // The flag is set right after the request starts rather than on its result, so
                    // a failed registration is not retried by later refreshes until an unregister
                    // clears it.
                    registerCurrentToken(pushToken.value());
                    tokenSent = true;
                }
            }
        });
    }

    public void unregisterToken(String handle) {
        SCRATCHLogger.d(TAG, "Unregistering token");
        SCRATCHHttpOperation<Void> operation = notificationsHttpOperationFactoryOverture.unregisterToken(createBody(handle));
        operation.start();
        operation.didFinishEvent().first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Void>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> voidSCRATCHOperationResult) {
                // Cleared on success or failure, which lets the next refresh register again.
                tokenSent = false;
            }
        });
    }

    public void updateOrdersNotificationsSetting(boolean shouldReceiveNotifications) {
        authenticationServiceIGA.updateShouldReceiveNotifications(shouldReceiveNotifications).first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Boolean>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Boolean> booleanSCRATCHOperationResult) {
                booleanSCRATCHOperationResult.isSuccess();
            }
        });
    }

    private void registerCurrentToken(String token) {
        SCRATCHLogger.d(TAG, "Registering token");
        SCRATCHHttpOperation<Void> operation = notificationsHttpOperationFactoryOverture.registerToken(createBody(token));
        operation.didFinishEvent().first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Void>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> voidSCRATCHOperationResult) {
                SCRATCHLogger.d(TAG, "Registering successful = " + voidSCRATCHOperationResult.isSuccess());
            }
        });
        operation.start();
    }

    /**
     * Both register and unregister use this body, so the platform value is always the same for the
     * pair.
     */
    private TokenRequestBodyImpl createBody(String token) {
        TokenRequestBodyImpl body = new TokenRequestBodyImpl();
        body.setPlatform(itchPropertyResolver.<String>get("pushProvider"));
        body.setHandle(token);
        return body;
    }
}
