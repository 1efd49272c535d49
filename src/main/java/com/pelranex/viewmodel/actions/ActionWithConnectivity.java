/*
 * Wraps an action so its work runs only when the device has an internet connection. The connection
 * type is read synchronously each time the action is performed. With no internet, an error toast
 * is shown through the screen navigation delegate. Otherwise the work goes to the subclass's
 * performWithConnectivity. The delegate is held weakly, so if it has already been collected, the
 * action does nothing at all.
 */
package com.pelranex.viewmodel.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;

public abstract class ActionWithConnectivity<T> extends ActionImpl<T> {

    private final SCRATCHConnectivityService connectivityService;
    private final LocalizedStringSource localizedStringSource;
    /**
     * Weak so this action does not keep the screen's navigation delegate alive; get() may return
     * null later.
     */
    private final SCRATCHWeakReference<ScreenNavigationDelegate> weakScreenNavigationDelegate;

    public ActionWithConnectivity(T actionData, SCRATCHConnectivityService connectivityService, LocalizedStringSource localizedStringSource, ScreenNavigationDelegate screenNavigationDelegate) {
        super(actionData);
        this.connectivityService = connectivityService;
        this.localizedStringSource = localizedStringSource;
        this.weakScreenNavigationDelegate = new SCRATCHWeakReference<>(screenNavigationDelegate);
    }

    @Override
    protected final void perform(@Nonnull T actionData) {
        // The connection type is read at the moment of the call, so a connection that drops
        // between clicks is caught on the next perform.
        if (connectivityService.getConnectionType() == SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
            ScreenNavigationDelegate screenNavigationDelegate = weakScreenNavigationDelegate.get();

            if (screenNavigationDelegate != null) {
                screenNavigationDelegate.showToastMessage(Toaster.error(localizedStringSource.get(LocalizedString.NO_INTERNET_MESSAGE)));
            }
        } else {
            performWithConnectivity(actionData);
        }
    }

    /**
     * Called only when the connection type was anything other than NO_INTERNET at perform time.
     */
    protected abstract void performWithConnectivity(@Nonnull T actionData);
}
