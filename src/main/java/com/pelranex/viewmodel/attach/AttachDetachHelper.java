package com.pelranex.viewmodel.attach;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Wires a view model's attach and detach: on attach a new subscription manager is handed to
 * onAttach, on detach it is cancelled, so what onAttach subscribed stops.
 */
public final class AttachDetachHelper {
    @Nullable
    private SCRATCHSubscriptionManager subscriptionManager;

    private AttachDetachHelper() {
    }

    @Nonnull
    public static AttachDetachHelper setup() {
        return new AttachDetachHelper();
    }

    public void with(@Nonnull final AttachableViewModel viewModel) {
        viewModel.setAttachRunnable(new Runnable() {
            @Override
            public void run() {
                cancelSubscriptions();
                SCRATCHSubscriptionManager manager = new SCRATCHSubscriptionManager();
                subscriptionManager = manager;
                viewModel.onAttach(manager);
            }
        });
        viewModel.setDetachRunnable(new Runnable() {
            @Override
            public void run() {
                cancelSubscriptions();
            }
        });
    }

    private synchronized void cancelSubscriptions() {
        SCRATCHSubscriptionManager manager = subscriptionManager;
        subscriptionManager = null;
        if (manager != null) {
            manager.cancel();
        }
    }
}
