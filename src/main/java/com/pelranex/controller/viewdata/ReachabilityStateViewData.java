package com.pelranex.controller.viewdata;

/**
 * Whether the device can currently reach the network.
 */
public interface ReachabilityStateViewData {
    boolean isReachable();
}
