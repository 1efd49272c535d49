package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.StoreController;

/**
 * Behaves exactly like StoreLocatorPresenterPelranex; it only adds a separate type for its injection
 * provider to build.
 */
public class StoreLocatorCheckoutPresenterPelranex extends StoreLocatorPresenterPelranex {

    public StoreLocatorCheckoutPresenterPelranex(StoreController storeController,
                                               SCRATCHDispatchQueue uiDispatchQueue,
                                               LocalizedStringSource localizedStringSource) {
        super(storeController, uiDispatchQueue, localizedStringSource);
    }

}
