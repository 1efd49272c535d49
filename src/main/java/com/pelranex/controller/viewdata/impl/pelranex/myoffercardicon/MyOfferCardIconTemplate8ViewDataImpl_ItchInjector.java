/*
 * Injects dependencies into a template 8 view data object by passing it to the scope's injector
 * for MyOfferCardIconViewData, so only the members that injector handles get filled; this class
 * adds no injection of its own.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.MyOfferCardIconViewData;

public final class MyOfferCardIconTemplate8ViewDataImpl_ItchInjector extends ItchInjector<MyOfferCardIconTemplate8ViewDataImpl> {
    public MyOfferCardIconTemplate8ViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MyOfferCardIconTemplate8ViewDataImpl instance) {
        scope.getInjector(MyOfferCardIconViewData.class)
                                 .inject(instance);

    }
}
