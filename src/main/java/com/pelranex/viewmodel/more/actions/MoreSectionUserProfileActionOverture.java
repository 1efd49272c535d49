package com.pelranex.viewmodel.more.actions;

import com.pelranex.controller.AccountController;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;

/**
 * Opens the user profile of a logged-in user; any other user is sent to login first.
 */
public class MoreSectionUserProfileActionOverture extends MoreSectionLoggedInAction {
    public MoreSectionUserProfileActionOverture(final AccountController accountController) {
        super(accountController);
    }

    @Override
    void performLoggedIn() {
        final MoreNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToUserProfile();
        }
    }
}
