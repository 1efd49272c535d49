/*
 * Signals whether the default cart should be updated, based on the favourite store in the
 * application context. The store stream is reduced to its store number, repeats are dropped, and
 * each distinct number is mapped to whether it is non-empty.
 */
package com.pelranex.service.cart;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.CartUpdatePolicy;

public class CartUpdatePolicyIGA implements CartUpdatePolicy {

    private static final String TAG = CartUpdatePolicyIGA.class.getName();

    private final ApplicationContext applicationContext;

    public CartUpdatePolicyIGA(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public SCRATCHObservable<Boolean> updateDefaultCart() {
        return applicationContext.getFavouriteStore()
                .map(new SCRATCHFunction<StoreDetailOverture, String>() {
                    @Override
                    public String apply(StoreDetailOverture input) {
                        SCRATCHLogger.d(TAG, "Favourite store did change to " + input.number());
                        return input.number();
                    }
                })
                .distinctUntilChanged()
                .map(new SCRATCHFunction<String, Boolean>() {
                    @Override
                    public Boolean apply(String storeNumber) {
                        // For example, a store number "0123" gives true, while an empty number
                        // gives false.
                        return SCRATCHStringUtils.isNotEmpty(storeNumber);
                    }
                });
    }
}
