/*
 * Animation-completion callback that holds its parent only weakly. The no-argument onCompleted
 * looks up the parent and calls the abstract overload only while the parent is still reachable.
 */
package com.pelranex.presenter;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

public abstract class AnimationListener<ParentType> {

    private final SCRATCHWeakReference<ParentType> parent;

    public AnimationListener(ParentType parent) {
        this.parent = new SCRATCHWeakReference<>(parent);
    }

    public abstract void onCompleted(ParentType parent);

    @ObjectiveCName(value = "didComplete")
    public void onCompleted() {
        ParentType currentParent = parent.get();
        if (currentParent != null) {
            onCompleted(currentParent);
        }
    }
}
