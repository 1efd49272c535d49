/*
 * Immutable holder of one reachability flag, fixed at construction.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ReachabilityStateViewData;

public class ReachabilityStateViewDataImpl implements ReachabilityStateViewData {

    private boolean reachable;

    public ReachabilityStateViewDataImpl(boolean reachable) {
        this.reachable = reachable;
    }

    @Override
    public boolean isReachable() {
        return reachable;
    }
}
