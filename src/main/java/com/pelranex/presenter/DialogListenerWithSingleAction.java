/*
 * Dialog callback with one primary action: the no-argument form gets the parent through
 * strongParent and calls the abstract overload only if that parent is non-null.
 */
package com.pelranex.presenter;

import com.google.j2objc.annotations.ObjectiveCName;

public abstract class DialogListenerWithSingleAction<ParentType> extends DialogListener<ParentType> {

    public DialogListenerWithSingleAction(ParentType parent) {
        super(parent);
    }

    public abstract void onPrimaryAction(ParentType parent);

    @ObjectiveCName(value = "didPerformPrimaryAction")
    public void onPrimaryAction() {
        if (strongParent() != null) {
            onPrimaryAction(strongParent());
        }
    }
}
