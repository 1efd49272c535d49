/*
 * Contract exposing the favourite store details as an observable.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.model.overture.StoreDetailOverture;

public interface UserServiceIGA {
    SCRATCHObservable<StoreDetailOverture> getFavouriteStore();
}
