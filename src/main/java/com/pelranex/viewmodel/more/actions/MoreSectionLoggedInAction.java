/*
 * Base for item actions that need a logged-in user: perform waits for the first authentication
 * state other than not_authentified, then runs performLoggedIn if it is logged_in, or otherwise
 * asks the internal navigation delegate to show login, passing this action along. Nothing happens
 * when the navigation delegate is absent at that moment.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.pelranex.controller.AccountController;
import com.pelranex.model.AuthenticationState;
import com.pelranex.viewmodel.more.MoreInternalNavigationDelegate;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

public abstract class MoreSectionLoggedInAction extends MoreItemAction {
    /**
     * Holds the subscription made by perform; it is cancelled when this object is finalized.
     */
    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    private final AccountController accountController;

    MoreSectionLoggedInAction(final AccountController accountController) {
        this.accountController = accountController;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        subscriptionManager.cancel();
    }

    @Override
    public void perform(@Nullable final Object source) {
        // The filter drops not_authentified and first() keeps only the next remaining state, so
        // emissions not_authentified then logged_in lead to exactly one performLoggedIn call.
        accountController.getAuthenticationState()
                .filter(SCRATCHFilters.isNotEqualTo(AuthenticationState.not_authentified))
                .first()
                .subscribe(subscriptionManager, this, new AuthenticationStateConsumer());
    }

    abstract void performLoggedIn();

    private static class AuthenticationStateConsumer implements SCRATCHConsumer2<AuthenticationState, MoreSectionLoggedInAction> {
        @Override
        public void accept(final AuthenticationState authenticationState, final MoreSectionLoggedInAction moreSectionLoggedInAction) {
            final MoreNavigationDelegate navigationDelegate = moreSectionLoggedInAction.navigationDelegate.get();
            if (navigationDelegate != null) {
                // Any state that passed the filter but is not logged_in leads to login, with the
                // action itself handed to the login navigation.
                if (authenticationState == AuthenticationState.logged_in) {
                    moreSectionLoggedInAction.performLoggedIn();
                } else {
                    final MoreInternalNavigationDelegate internalNavigationDelegate = moreSectionLoggedInAction.internalNavigationDelegate.get();
                    if (internalNavigationDelegate != null) {
                        internalNavigationDelegate.navigateToLogin(moreSectionLoggedInAction);
                    }
                }
            }
        }
    }
}
