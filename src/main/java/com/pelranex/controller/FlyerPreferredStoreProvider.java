package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.model.FlyerPreferredStoreData;

/**
 * Supplies the preferred store for flyers. It declares the same showPostalCodePrompt contract as
 * FlyerController, so both must stay in step.
 */
public interface FlyerPreferredStoreProvider {

    /**
     * Obtains an {@link SCRATCHObservable} that will indicate the current favorite store of the user.
     *
     * @return an observable of the user's current favorite store
     */
    SCRATCHObservable<FlyerPreferredStoreData> getPreferredStore();

    /**
     * Returns an observable that will emit true when we should trigger the add postal code prompt.
     *
     * @return an observable that will emit true when we should trigger the add postal code prompt
     */
    SCRATCHObservable<Boolean> showPostalCodePrompt();
}
