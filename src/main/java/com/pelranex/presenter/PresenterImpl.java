/*
 * Base presenter that holds its listener weakly, along with a subscription manager tied to the
 * current listener. Attaching or detaching cancels every subscription made so far, and attaching
 * then starts a new manager. safeObserve subscribes to an observable on the UI queue under the
 * current manager. For each non-null event it calls back with the listener, and it logs a warning
 * instead when no listener is attached.
 */
package com.pelranex.presenter;

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class PresenterImpl<T> implements Presenter<T> {

    /**
     * Starts empty, so strongListener returns null until attachListener runs.
     */
    private SCRATCHWeakReference<T> listener = new SCRATCHWeakReference<T>(null);
    protected SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    protected SCRATCHDispatchQueue uiQueue;

    public PresenterImpl(SCRATCHDispatchQueue uiQueue) {
        this.uiQueue = uiQueue;
    }

    @Override
    public void attachListener(T newListener) {
        this.listener = new SCRATCHWeakReference<>(newListener);
        SCRATCHCancelableUtil.safeCancel(subscriptionManager);
        // Subscriptions belong to the current listener and should be made through safeObserve
        // after attaching, because the previous manager was just cancelled and takes its
        // subscriptions with it.
        subscriptionManager = new SCRATCHSubscriptionManager();
    }

    @Override
    public void detachListener() {
        SCRATCHCancelableUtil.safeCancel(subscriptionManager);
        this.listener = new SCRATCHWeakReference<>(null);
    }

    @Nullable
    protected T strongListener() {
        return this.listener.get();
    }

    public abstract class SafeListenerCallbackWithWeakParent<DataType, ParentType extends PresenterImpl> {
        protected abstract void onEvent(@Nonnull T listener, @Nonnull DataType event, @Nonnull ParentType parent);
    }

    /**
     * The listener is read from parent at each event rather than captured at subscribe time, so
     * once the listener is detached, further events are logged instead of delivered.
     */
    protected <DataType, ParentType extends PresenterImpl<T>> void safeObserve(SCRATCHObservable<DataType> observable, SafeListenerCallbackWithWeakParent<DataType, ParentType> callback, ParentType parent) {
        observable.observeOn(uiQueue).subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<DataType, ParentType>(this.subscriptionManager, parent) {
            @Override
            protected void onNonNullEvent(@Nonnull DataType event, @Nonnull ParentType parent) {
                T listener = parent.strongListener();
                if (listener != null) {
                    callback.onEvent(listener, event, parent);
                } else {
                    SCRATCHLogger.w(this.getClass().getName(), "onEvent called for a detached presenter!!");
                }
            }
        });
    }
}
