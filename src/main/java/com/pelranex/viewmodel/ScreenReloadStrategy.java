package com.pelranex.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.common.ReloadReason;

import javax.annotation.Nonnull;

/**
 * Tells a screen when its content must be fetched again.
 */
public interface ScreenReloadStrategy {
    /**
     * Emits the reason to reload; a screen fetches its content on every reason but NONE.
     */
    @Nonnull
    SCRATCHObservable<ReloadReason> shouldReload();

    /**
     * Called once the screen's content was received, so that it is not fetched again until it
     * expires.
     */
    void setReceivedDataState();

    void refreshIfNeeded();
}
