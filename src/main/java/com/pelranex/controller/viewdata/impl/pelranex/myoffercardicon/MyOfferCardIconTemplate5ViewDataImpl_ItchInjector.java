/*
 * Injects a MyOfferCardIconTemplate5ViewDataImpl by passing the instance to the scope's
 * MyOfferCardIconViewData injector, so only fields handled for that base type are filled.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.MyOfferCardIconViewData;

public final class MyOfferCardIconTemplate5ViewDataImpl_ItchInjector extends ItchInjector<MyOfferCardIconTemplate5ViewDataImpl> {
    public MyOfferCardIconTemplate5ViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MyOfferCardIconTemplate5ViewDataImpl instance) {
        scope.getInjector(MyOfferCardIconViewData.class)
                                 .inject(instance);
    }
}
