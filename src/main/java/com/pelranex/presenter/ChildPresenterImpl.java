/*
 * Presenter that can be linked to a parent through a weak reference. Each time a listener is
 * attached while the parent is still reachable, it tells the parent through
 * onChildPresenterAttachedListener.
 */
package com.pelranex.presenter;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nullable;

public class ChildPresenterImpl<T, P extends ChildPresenter.Parent> extends PresenterImpl<T> implements ChildPresenter<T, P> {

    private SCRATCHWeakReference<P> weakParent = new SCRATCHWeakReference<>(null);

    public ChildPresenterImpl(SCRATCHDispatchQueue uiQueue) {
        super(uiQueue);
    }

    @Override
    public void attachListener(T listener) {
        // The base attach runs first, so the parent is notified only after the new listener is
        // stored and the old subscriptions are cancelled.
        super.attachListener(listener);
        P parent = weakParent.get();
        if (parent != null) {
            parent.onChildPresenterAttachedListener(this);
        }
    }

    @Override
    public T getListener() {
        return strongListener();
    }

    @Override
    public void registerParent(P parent) {
        weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void unregisterParent() {
        weakParent = new SCRATCHWeakReference<>(null);
    }

    @Nullable
    protected P parent() {
        return weakParent.get();
    }
}
