/*
 * Injects a MyOfferCardIconTemplate12ViewDataImpl by passing it to the scope's
 * MyOfferCardIconViewData injector, so only the fields that base type's injector handles are
 * filled, with no subclass-specific injection.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.MyOfferCardIconViewData;

public final class MyOfferCardIconTemplate12ViewDataImpl_ItchInjector extends ItchInjector<MyOfferCardIconTemplate12ViewDataImpl> {
    public MyOfferCardIconTemplate12ViewDataImpl_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(MyOfferCardIconTemplate12ViewDataImpl myOfferCardIconTemplate12ViewDataImpl) {
        scope.getInjector(MyOfferCardIconViewData.class).inject(myOfferCardIconTemplate12ViewDataImpl);
    }
}
