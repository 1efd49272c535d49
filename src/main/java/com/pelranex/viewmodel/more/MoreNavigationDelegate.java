/*
 * Navigation targets reachable from the More screen. It combines these with the general screen and
 * link navigation contracts it extends, so one implementation also handles URL navigation and
 * toast messages.
 */
package com.pelranex.viewmodel.more;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.routes.LinkNavigationDelegate;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MoreNavigationDelegate extends ScreenNavigationDelegate, LinkNavigationDelegate {
    void navigateToUserProfile();

    void navigateToOnlineOrderHistory();

    void navigateToStoreLocator();

    void navigateToSettings();

    void navigateToAbout();

    void navigateToLogin();

    /**
     * Gives the Objective-C selector for j2objc-translated callers, naming the second and third
     * arguments.
     */
    @ObjectiveCName("navigateToContactEmail:subject:body:")
    void navigateToContactEmail(String toAddress, String subject, String body);

    void navigateToPrivacySettings(SCRATCHRoute onDialogDismissedRoute);

    void close();
}
