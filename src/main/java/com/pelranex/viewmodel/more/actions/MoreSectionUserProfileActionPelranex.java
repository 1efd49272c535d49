package com.pelranex.viewmodel.more.actions;

import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

/**
 * Opens the user profile; the profile screen itself handles a user who is not logged in.
 */
public class MoreSectionUserProfileActionPelranex extends MoreItemAction {
    @Override
    public void perform(@Nullable final Object source) {
        final MoreNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToUserProfile();
        }
    }
}
