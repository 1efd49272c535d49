/*
 * Navigation callbacks for the privacy settings screen; done closes it.
 */
package com.pelranex.viewmodel.privacy;

import com.pelranex.viewmodel.ScreenNavigationDelegate;

interface PrivacySettingsNavigationDelegate extends ScreenNavigationDelegate {
    void done();
}
