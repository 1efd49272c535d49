/*
 * Dialog callback that adds a secondary action to the single-action variant. The no-argument form
 * calls the abstract overload only when strongParent returns a parent.
 */
package com.pelranex.presenter;

import com.google.j2objc.annotations.ObjectiveCName;

public abstract class DialogListenerWithDoubleActions<ParentType> extends DialogListenerWithSingleAction<ParentType> {

    public DialogListenerWithDoubleActions(ParentType parent) {
        super(parent);
    }

    public abstract void onSecondaryAction(ParentType parent);

    @ObjectiveCName(value = "didPerformSecondaryAction")
    public void onSecondaryAction() {
        if (strongParent() != null) {
            onSecondaryAction(strongParent());
        }
    }
}
