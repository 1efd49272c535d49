/*
 * Contract for updating the default cart, reporting through a Boolean observable.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface CartUpdatePolicy {
    SCRATCHObservable<Boolean> updateDefaultCart();
}
