/*
 * Item-level counterpart of the connectivity-guarded action, taking both a parent value and an
 * item. Unlike the plain action, the connection check is asynchronous. perform takes the first
 * value from the connectivity service's connection-type observable, wraps it in a promise, and
 * decides in the success callback. The decision is the same: a toast with the no-internet message,
 * or performWithConnectivity. Because the decision is deferred, the subclass work runs after
 * perform has returned.
 */
package com.pelranex.viewmodel.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.components.ItemActionImpl;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class ItemActionWithConnectivity<ItemType, ParentType> extends ItemActionImpl<ItemType, ParentType> {

    private final SCRATCHConnectivityService connectivityService;
    private final LocalizedStringSource localizedStringSource;
    private final SCRATCHWeakReference<ScreenNavigationDelegate> weakScreenNavigationDelegate;

    public ItemActionWithConnectivity(ParentType actionData, SCRATCHConnectivityService connectivityService, LocalizedStringSource localizedStringSource, @Nullable ScreenNavigationDelegate screenNavigationDelegate) {
        super(actionData);
        this.connectivityService = connectivityService;
        this.localizedStringSource = localizedStringSource;
        this.weakScreenNavigationDelegate = new SCRATCHWeakReference<>(screenNavigationDelegate);
    }

    @Override
    protected final void perform(ParentType parentActionData, ItemType actionData) {
        // Only the first emitted connection type is used, so each perform makes exactly one check.
        // The subscription then ends instead of reacting to later connectivity changes.
        SCRATCHPromise.fromSingle(this.connectivityService.getConnectionTypeObservable().first()).onSuccess(connectionType -> {
            if (connectionType == SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                ScreenNavigationDelegate screenNavigationDelegate = weakScreenNavigationDelegate.get();

                if (screenNavigationDelegate != null) {
                   screenNavigationDelegate.showToastMessage(Toaster.error(localizedStringSource.get(LocalizedString.NO_INTERNET_MESSAGE)));
                }
            } else {
               // Runs inside the promise callback, so subclasses must not assume it executes on
               // the same call stack as perform.
               performWithConnectivity(parentActionData, actionData);
            }
        });
    }

    protected abstract void performWithConnectivity(ParentType parentActionData, @Nullable ItemType actionData);
}
