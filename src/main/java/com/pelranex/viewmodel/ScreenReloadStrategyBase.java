/*
 * Implements ScreenReloadStrategy by forwarding both shouldReload and setReceivedDataState to the
 * one observable each subclass supplies; refreshIfNeeded does nothing here.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
abstract public class ScreenReloadStrategyBase implements ScreenReloadStrategy {

    @Nonnull
    @Override
    public SCRATCHObservable<ReloadReason> shouldReload() {
        return getConcreteReloadObservable();
    }

    @Override
    public void setReceivedDataState() {
        getConcreteReloadObservable().setReceivedData();
    }

    @Override
    public void refreshIfNeeded() {

    }

    /**
     * Must return the same instance on every call, or received-data marks would go to an
     * observable nobody is subscribed to.
     */
    protected abstract AbstractShouldReloadScreenObservable getConcreteReloadObservable();
}
