/*
 * Reports a fixed reload reason and does no refreshing. shouldReload emits AUTOMATIC through
 * SCRATCHObservables.just.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.pelranex.common.ReloadReason;
import com.pelranex.service.shoppingcart.ShoppingCartReloadStrategy;

import javax.annotation.Nonnull;

public class ShoppingCartReloadStrategyPelranex implements ShoppingCartReloadStrategy {
    @Nonnull
    @Override
    public SCRATCHObservable<ReloadReason> shouldReload() {
        return SCRATCHObservables.just(ReloadReason.AUTOMATIC);
    }
    /**
     * Left empty, since the reload decision above never depends on any state.
     */
    @Override
    public void refreshIfNeeded() {

    }
}
