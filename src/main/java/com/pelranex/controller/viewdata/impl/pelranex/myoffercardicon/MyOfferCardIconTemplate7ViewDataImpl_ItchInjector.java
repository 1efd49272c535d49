/*
 * Injects dependencies into a template 7 view data object by passing it to the scope's injector
 * for MyOfferCardIconViewData, so only the members that injector handles get filled; this class
 * adds no injection of its own.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.MyOfferCardIconViewData;

public final class MyOfferCardIconTemplate7ViewDataImpl_ItchInjector extends ItchInjector<MyOfferCardIconTemplate7ViewDataImpl> {
    public MyOfferCardIconTemplate7ViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MyOfferCardIconTemplate7ViewDataImpl instance) {
        scope.getInjector(MyOfferCardIconViewData.class)
                                 .inject(instance);

    }
}
