package com.pelranex.viewmodel.attach;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

/**
 * A view model that does its work only while a view is attached to it. AttachDetachHelper gives
 * each attach a new subscription manager, passed to onAttach and cancelled on detach.
 */
public abstract class AttachableViewModel implements ObservableViewModel {

    public abstract void setAttachRunnable(Runnable attachRunnable);

    public abstract void setDetachRunnable(Runnable detachRunnable);

    /**
     * Subscriptions made with this manager end when the view detaches.
     */
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
    }
}
