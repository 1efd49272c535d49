package com.pelranex.undo;

import java.util.List;

public class UndoStateViewDataImpl implements UndoStateViewData {
    /**
     * Kept by reference, not copied, so later changes to the list show here. The last entry is the
     * current one.
     */
    private List<CancellableUserAction> actions;

    public UndoStateViewDataImpl(List<CancellableUserAction> actions) {
        this.actions = actions;
    }

    @Override
    public boolean shouldShowMessage() {
        // only the last message is ever displayed
        return actions.size() > 0;
    }

    @Override
    public String message() {
        // message of the last element of the list
        int limit = actions.size() - 1;
        // limit is -1 only for an empty list, which returns null to match shouldShowMessage being
        // false.
        if (limit != -1) {
            return actions.get(limit).getMessage();
        }
        return null;
    }
}
