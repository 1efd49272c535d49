package com.dralanor.scratch.core.timer;

/**
 * Runs when a scheduled timer elapses.
 */
public interface SCRATCHTimerCallback {
    void onTimeCompletion();
}
