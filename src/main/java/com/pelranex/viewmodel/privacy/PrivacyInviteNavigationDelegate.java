/*
 * Callbacks a privacy-invite screen uses to leave itself: open a policy URL, follow a route to
 * other options, or finish.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface PrivacyInviteNavigationDelegate extends ScreenNavigationDelegate {

    void navigateToPrivacyPolicy(String url);

    void navigateToOtherPrivacyOptions(SCRATCHRoute route);

    void done();

}
