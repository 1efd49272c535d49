/*
 * Logged-in-only action: once MoreSectionLoggedInAction sees a logged_in state, it opens the
 * online order history through the navigation delegate, and skips navigation if the delegate is
 * gone by then.
 */
package com.pelranex.viewmodel.more.actions;

import com.pelranex.controller.AccountController;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;

public class MoreSectionOnlineOrderHistoryAction extends MoreSectionLoggedInAction {
    public MoreSectionOnlineOrderHistoryAction(final AccountController accountController) {
        super(accountController);
    }

    @Override
    void performLoggedIn() {
        final MoreNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToOnlineOrderHistory();
        }
    }
}
