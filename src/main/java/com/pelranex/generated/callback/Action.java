/*
 * Adapts a Listener to the scratch Action interface. perform forwards the stored source id, so one
 * listener can serve several actions and tell them apart by that id.
 */
package com.pelranex.generated.callback;

public final class Action implements com.dralanor.scratch.viewmodel.components.control.action.Action {

    final Listener mListener;

    final int mSourceId;

    public Action(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void perform() {
        mListener._internalCallbackPerform(mSourceId);
    }

    public interface Listener {
        void _internalCallbackPerform(int sourceId);
    }
}
