/*
 * Every Listener method here is a one-line lambda passed to the shared post helper, so a new
 * interface method needs only one more such line. Arguments are captured when the method is
 * called, not when the queued task runs, and the method returns before the view is touched.
 */
package com.pelranex.presenter.neareststorefordeliverylist;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData;
import com.pelranex.presenter.resources.Image;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Stands between the presenter and its view: every call is posted to the UI queue and reaches the
 * listener only if it is still alive then (it is held weakly). Built without a listener, every
 * call is dropped, so the presenter can notify without checking whether a view is attached.
 */
@ParametersAreNonnullByDefault
public class NearestStoresForDeliveryPresenterListenerProxy implements NearestStoresForDeliveryPresenter.Listener {
    /**
     * Read only inside queued tasks, never when post is called.
     */
    private final SCRATCHWeakReference<NearestStoresForDeliveryPresenter.Listener> listener;
    /**
     * Null only in the no-op proxy; post tests this field, not the listener, to drop calls.
     */
    @Nullable
    private final SCRATCHDispatchQueue uiQueue;

    /**
     * With a null queue post returns before building any task, so the empty reference below is
     * never read.
     */
    public NearestStoresForDeliveryPresenterListenerProxy() {
        this.listener = new SCRATCHWeakReference<>(null);
        this.uiQueue = null;
    }

    public NearestStoresForDeliveryPresenterListenerProxy(NearestStoresForDeliveryPresenter.Listener listener, SCRATCHDispatchQueue uiQueue) {
        this.listener = new SCRATCHWeakReference<>(listener);
        this.uiQueue = uiQueue;
    }

    /**
     * One pending listener call, letting every method share post.
     */
    private interface Call {
        void on(NearestStoresForDeliveryPresenter.Listener listener);
    }

    private void post(final Call call) {
        if (uiQueue == null) {
            return;
        }
        // Each call becomes its own task at NORMAL priority.
        uiQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
            @Override
            public void run() {
                // Looked up when the task runs, so a view released after the call but before the
                // run is skipped without error.
                NearestStoresForDeliveryPresenter.Listener strongListener = listener.get();
                if (strongListener != null) {
                    call.on(strongListener);
                }
            }
        });
    }

    @Override
    public void leave() {
        post(l -> l.leave());
    }

    @Override
    public void showLoadingError(@Nonnull final String message) {
        post(l -> l.showLoadingError(message));
    }

    @Override
    public void showPlaceholder() {
        post(l -> l.showPlaceholder());
    }

    @Override
    public void displayNearestStoreForDeliveryViewDataList(@Nonnull final List<NearestStoreForDeliveryViewData> viewData) {
        // The lambda keeps this list itself, not a copy, so the caller must leave it unchanged
        // until the view has received it.
        post(l -> l.displayNearestStoreForDeliveryViewDataList(viewData));
    }

    @Override
    public void displayNoResults(@Nonnull final Image messageIcon, @Nonnull final String message) {
        post(l -> l.displayNoResults(messageIcon, message));
    }

    @Override
    public void selectStore(final int index) {
        // index is stored now and applied to the view only when the task runs.
        post(l -> l.selectStore(index));
    }

    @Override
    public void showBlockingLoading(final boolean shown) {
        post(l -> l.showBlockingLoading(shown));
    }

    @Override
    public void setConfirmButtonVisible(final boolean isConfirmButtonVisible) {
        post(l -> l.setConfirmButtonVisible(isConfirmButtonVisible));
    }
}
