package com.pelranex.common;

/**
 * Whether a screen still waits for its content (PENDING) or has received it (RECEIVED).
 */
public enum ReloadStrategyDataState {
    PENDING,
    RECEIVED
}
