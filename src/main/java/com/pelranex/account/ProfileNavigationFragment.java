/*
 * Fragment that reports itself to analytics as the user profile screen. Its private navigation
 * interface takes a SettingsScreen.
 */
package com.pelranex.account;

import com.pelranex.BaseFragment;
import com.pelranex.service.analytics.Screen;

public class ProfileNavigationFragment extends BaseFragment {
    @Override
    public Screen getAnalyticsScreen() {
        return Screen.UserProfile;
    }
    
    private interface ProfileNavigationItem {
        void navigateTo(SettingsScreen s);
    }
}
