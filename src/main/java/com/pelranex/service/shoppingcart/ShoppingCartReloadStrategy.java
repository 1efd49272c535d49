/*
 * Exposes an observable of reload reasons and a call to refresh when needed.
 */
package com.pelranex.service.shoppingcart;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.common.ReloadReason;

public interface ShoppingCartReloadStrategy {
    SCRATCHObservable<ReloadReason> shouldReload();

    void refreshIfNeeded();
}
