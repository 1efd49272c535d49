package com.pelranex.viewmodel.more.actions;

import com.pelranex.routes.AppRoute;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

/**
 * Opens the privacy settings; once they are dismissed the user comes back to the More screen.
 */
public class MoreSectionPrivacySettingsAction extends MoreItemAction {
    @Override
    public void perform(@Nullable final Object source) {
        final MoreNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToPrivacySettings(AppRoute.builder().segment(AppRoute.MORE).build());
        }
    }
}
