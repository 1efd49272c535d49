/*
 * Sends the user from the More screen's settings row to the settings screen through the navigation
 * delegate.
 */
package com.pelranex.viewmodel.more.actions;

import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

/**
 * Opens the settings screen.
 */
public class MoreSectionSettingsAction extends MoreItemAction {
    @Override
    public void perform(@Nullable final Object source) {
        final MoreNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        // Without a delegate, the tap does nothing.
        if (navigationDelegate != null) {
            navigationDelegate.navigateToSettings();
        }
    }
}
