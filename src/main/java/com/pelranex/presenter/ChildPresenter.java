package com.pelranex.presenter;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

/**
 * A presenter owned by a parent presenter: the parent registers itself and is told each time the
 * child's listener attaches.
 */
public interface ChildPresenter<T, P extends ChildPresenter.Parent> extends Presenter<T> {

    /**
     * The attached listener, or null while none is attached.
     */
    @Nullable
    T getListener();

    @ObjectiveCName(value = "registerParent:")
    void registerParent(P parent);

    @ObjectiveCName(value = "unregisterParent")
    void unregisterParent();

    interface Parent {
        @ObjectiveCName(value = "onChildPresenterAttachedListener:")
        void onChildPresenterAttachedListener(ChildPresenter presenter);
    }
}
