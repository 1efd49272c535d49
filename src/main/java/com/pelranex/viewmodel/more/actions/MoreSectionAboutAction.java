/*
 * Item action that asks the navigation delegate to open the About screen, and does nothing when no
 * delegate is set or reachable.
 */
package com.pelranex.viewmodel.more.actions;

import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

public class MoreSectionAboutAction extends MoreItemAction {
    @Override
    public void perform(@Nullable final Object source) {
        final MoreNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToAbout();
        }
    }
}
