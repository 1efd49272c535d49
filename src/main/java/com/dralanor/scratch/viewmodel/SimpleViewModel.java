package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

/**
 * A concrete view model that the generated view models delegate to. The attach and detach
 * runnables run when the first view attaches and when the last one detaches.
 */
public class SimpleViewModel extends AbstractViewModel {
    private Runnable attachRunnable;
    private Runnable detachRunnable;

    public SimpleViewModel() {
    }

    public void setAttachRunnable(Runnable attachRunnable) {
        this.attachRunnable = attachRunnable;
    }

    public void setDetachRunnable(Runnable detachRunnable) {
        this.detachRunnable = detachRunnable;
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return subscriptionManager;
    }

    @Override
    protected void doAttach() {
        Runnable runnable = attachRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    protected void doDetach() {
        Runnable runnable = detachRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }
}
