/*
 * Runs the More screen's logout row. perform() reads one connection type, then either reports that
 * there is no internet or starts the logout. logout() shows the loading indicator, marks this
 * action as running, and starts the social login logout operation; when that operation finishes,
 * it chains the account logout. onLogoutDone() hides the indicator, ends the running state and
 * shows any error. The internal navigation delegate is read again at each step, and each step that
 * uses it is skipped when it is null.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.authentication.LogoutGigyaOperationFactory;
import com.pelranex.viewmodel.more.MoreInternalNavigationDelegate;

import javax.annotation.Nullable;

/**
 * Logs the user out once confirmed: offline, an error is shown and nothing else happens; online,
 * the loading indicator shows while the social login session and then the account session end.
 */
@FieldsAndParametersAreNonnullByDefault
public class MoreSectionPerformLogoutAction extends MoreItemAction {
    /**
     * Holds both subscriptions of a logout run: the finish event and the account logout.
     */
    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    private final AccountController accountController;
    private final LogoutGigyaOperationFactory logoutGigyaOperationFactory;
    private final SCRATCHConnectivityService connectivityService;
    private final LocalizedStringSource stringSource;

    public MoreSectionPerformLogoutAction(final AccountController accountController, final LogoutGigyaOperationFactory logoutGigyaOperationFactory,
                                          final SCRATCHConnectivityService connectivityService, final LocalizedStringSource stringSource) {
        this.accountController = accountController;
        this.logoutGigyaOperationFactory = logoutGigyaOperationFactory;
        this.connectivityService = connectivityService;
        this.stringSource = stringSource;
    }

    @Override
    public void perform(@Nullable final Object source) {
        // Only the first emitted connection type is used, so one tap leads to at most one check
        // and one logout.
        SCRATCHPromise.fromSingle(connectivityService.getConnectionTypeObservable().first()).onSuccess(connectionType -> {
            if (connectionType == SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                showError(stringSource.get(LocalizedString.NO_INTERNET_MESSAGE));
            } else {
                logout();
            }
        });
    }

    private void logout() {
        final MoreInternalNavigationDelegate internalNavigationDelegate = this.internalNavigationDelegate.get();
        if (internalNavigationDelegate != null) {
            internalNavigationDelegate.setLoadingVisible(true);
            // Tells the screen that this action is running asynchronously; asyncItemDone() in
            // onLogoutDone() closes that state.
            internalNavigationDelegate.asyncItemActionStarted(this);
        }
        // The account session ends whatever the outcome of the social login logout.
        final SCRATCHOperation<Boolean> gigyaLogout = logoutGigyaOperationFactory.makeLogoutGigyaOperation();
        // The finish result is ignored. Only the first finish event triggers an account logout,
        // and only its first result reaches onLogoutDone.
        gigyaLogout.didFinishEvent().first().subscribe(subscriptionManager,
                gigyaResult -> accountController.logout().first().subscribe(subscriptionManager, this::onLogoutDone));
        // Started only after the subscription is in place, so an operation that finishes at once
        // still triggers the account logout.
        gigyaLogout.start();
    }

    private void onLogoutDone(CallbackResultViewData<Boolean> result) {
        final MoreInternalNavigationDelegate internalNavigationDelegate = this.internalNavigationDelegate.get();
        if (internalNavigationDelegate != null) {
            internalNavigationDelegate.setLoadingVisible(false);
            internalNavigationDelegate.asyncItemDone();
        }
        // A failure with no error object shows nothing; the indicator has already been hidden in
        // either case.
        if (!result.isSuccess() && result.getError() != null) {
            showError(result.getError().getLocalizedMessage());
        }
    }

    private void showError(String message) {
        final MoreInternalNavigationDelegate internalNavigationDelegate = this.internalNavigationDelegate.get();
        if (internalNavigationDelegate != null) {
            internalNavigationDelegate.showError(message);
        }
    }
}
