/*
 * Injects a MyOfferCardIconTemplate14ViewDataImpl by passing it to the scope's
 * MyOfferCardIconViewData injector, so only the fields that base type's injector handles are
 * filled, with no subclass-specific injection.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.MyOfferCardIconViewData;

public final class MyOfferCardIconTemplate14ViewDataImpl_ItchInjector extends ItchInjector<MyOfferCardIconTemplate14ViewDataImpl> {
    public MyOfferCardIconTemplate14ViewDataImpl_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(MyOfferCardIconTemplate14ViewDataImpl myOfferCardIconTemplate14ViewDataImpl) {
        scope.getInjector(MyOfferCardIconViewData.class).inject(myOfferCardIconTemplate14ViewDataImpl);
    }
}
