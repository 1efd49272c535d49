/*
 * Contract for reloading carts, reporting through a Boolean observable.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface CartReloadPolicy {
    SCRATCHObservable<Boolean> reloadCarts();

}
